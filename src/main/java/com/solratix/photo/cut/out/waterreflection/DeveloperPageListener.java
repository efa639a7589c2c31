package com.solratix.photo.cut.out.waterreflection;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class DeveloperPageListener implements View.OnClickListener{

	final Mainslasjs owner;
	
	 DeveloperPageListener(Mainslasjs owner)
	 {
		 this.owner = owner;
		 
	 }
	@Override
	public void onClick(View v) {
		try
		{
			if(ReflectionApp.isNetworkAvailable(owner.getApplicationContext()))
			{
				try
				{
					// If opening marketUrl fails for any reason, it is retried with the publisher
					// of marketUrl on the Play Store developer web page. A failure there falls
					// through to the outer catch and is ignored.
					owner.startActivity(new Intent(Intent.ACTION_VIEW, 
							Uri.parse(ReflectionApp.marketUrl)));
					
				}
				catch(Exception ex)
				{
					owner.startActivity(new Intent(Intent.ACTION_VIEW, 
							Uri.parse("https://play.google.com/store/apps/developer?id="+ReflectionApp.marketUrl.substring(ReflectionApp.marketPrefix.length()))));
				}
				
			}
			else
			{
				Toast.makeText(owner.getApplicationContext(), "please connect internet connections....", Toast.LENGTH_LONG).show();
			}
			
		}
		catch(Exception e)
		{
			
		}
	}
}
