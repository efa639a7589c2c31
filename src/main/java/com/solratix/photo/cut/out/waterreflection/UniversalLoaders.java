package com.solratix.photo.cut.out.waterreflection;

import android.app.Application;

import com.b.a.b.f_2;
import com.b.a.b.g_2;

/**
 * Application subclass that configures the shared g_2.a() instance once per process start.
 */
public class UniversalLoaders extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		
		g_2 imageLoader = g_2.a();
		imageLoader.a(new com.b.a.b.j(getApplicationContext()).
				a(5).
				b(4).
				a().
				a(new com.b.a.a.b.a.d()).
				a(new com.b.a.a.b.a.b_2(10485760)).
				a(new com.b.a.a.a.b.b_2()).
				a(new f_2().
						a(R.drawable.appicon).
						a().
						b().
						a(com.b.a.b.a.e.EXACTLY).
						c()).
				b());
	}

}
