/*
 * Opens the My_woks screen on click, but only when owner.canOpenWorks() returns true. Any
 * exception from that check or from the launch is swallowed.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.Intent;
import android.view.View;

class OpenMyWorksListener implements View.OnClickListener{

	final Mainslasjs owner;
	
	 OpenMyWorksListener(Mainslasjs owner)
	 {
		 this.owner = owner;
	 }
	@Override
	public void onClick(View v) {
		try
		{
			if(owner.canOpenWorks())
			{				
	
				Intent worksIntent = new Intent(owner.getApplicationContext(), My_woks.class);			

				owner.startActivity(worksIntent);
			}			
			
		}
		catch(Exception e)
		{
			
		}
	}
}
