/*
 * Save button of the landscape picker: it captures the placed photo and starts ProcessImageTask
 * with it, or shows a toast if the capture is null.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

class LandscapeFramesSaveListener implements View.OnClickListener{

	final Landscap_miansd owner;
	
	LandscapeFramesSaveListener(Landscap_miansd owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		
		// An exception while capturing, for example before layout, is dropped and no toast is
		// shown.
		try
		{		

			// getEditedBitmap() is called twice, and the second result is the one handed to the
			// task.
			if(owner.getEditedBitmap() != null)
			{				
				new ProcessImageTask(owner, owner.getEditedBitmap(), false).execute();
			}
			else
			{				
				// Shown when there is no edited bitmap to process yet.
				Toast.makeText(owner.getApplicationContext(), "try again...", Toast.LENGTH_SHORT).show();
			}
		}
		catch(Exception e)
		{
			
		}
	}

}
