/*
 * Configures the process-wide ImageLoader singleton when the application starts, so later
 * displayImage calls, such as the sticker adapter's, find it initialized.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Application subclass that configures the shared ImageLoader.getInstance() instance once per process start.
 */
public class UniversalLoaders extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Uses five loader threads at priority 4 and keeps one cached size per image in memory.
		// Disk cache file names are hashed from image keys. The LRU memory cache is capped at
		// 10485760 bytes, which is 10 × 1024 × 1024.
		imageLoader.init(new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getApplicationContext()).
				threadPoolSize(5).
				threadPriority(4).
				denyCacheImageMultipleSizesInMemory().
				memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache()).
				memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache(10485760)).
				diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator()).
				defaultDisplayImageOptions(new DisplayImageOptions.Builder().
						showStubImage(R.drawable.appicon).
						cacheInMemory().
						cacheOnDisc().
						imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).
						build()).
				build());
	}

}
