package com.solratix.photo.cut.out.waterreflection;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppListener implements View.OnClickListener{

	final Mainslasjs owner;
	
	 RateAppListener(Mainslasjs owner)
	 {
		 this.owner = owner;
		 
	 }
	@Override
	public void onClick(View v) {
		try
		{
			// Connectivity is checked first. Offline, only a toast is shown and no intent is sent.
			if(ReflectionApp.isNetworkAvailable(owner.getApplicationContext()))
			{
				
				Uri uri = Uri.parse("market://details?id=" + owner.getPackageName());

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				
				try 
				{
					
				    
					owner.startActivity(goToMarket);
				} 
				catch (ActivityNotFoundException e) 
					{
					    Toast.makeText(owner, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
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
