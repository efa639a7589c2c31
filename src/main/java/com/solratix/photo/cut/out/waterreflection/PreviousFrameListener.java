/*
 * Moves the landscape screen one frame back on each click, over the same owner.frameIndex and
 * owner.frameImage fields that NextFrameListener moves forward. After the counter changes, a chain
 * of equality tests maps index k to drawable waterlanscp(k+1). The matching branch writes that
 * resource id to the static ReflectionApp.landscapeFrameRes and shows it in the frame view. This
 * table must match the one in NextFrameListener, or stepping forward and then back would land on
 * different images.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

/**
 * Steps back one frame through 30 frames at indices 0 to 29, stopping at 0. Each step sets both
 * ReflectionApp.landscapeFrameRes and the frame view.
 */
class PreviousFrameListener implements View.OnClickListener{

	/**
	 * The screen whose frameIndex counter and frameImage view are read and written here, shared
	 * with NextFrameListener.
	 */
	final Landscap_miansd owner;
	
	PreviousFrameListener(Landscap_miansd owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		// Decrement first, then clamp. From 0 the counter becomes -1 and is reset to 0, so a click
		// on the first frame shows waterlanscp1 again and repeats the End toast.
		owner.frameIndex = owner.frameIndex - 1;
		
		 // Only -1 is caught. A counter below -1 or above 29 after the step matches no branch, so
		 // neither the static field nor the view changes.
		 if(owner.frameIndex == -1){
			 
			 owner.frameIndex = 0;
		 }
		 
		 
		
	    	// Same mapping as the forward listener, for example index 12 sets waterlanscp13. Here
	    	// the End toast belongs to index 0, while the forward listener places it at 29.
	    	if(owner.frameIndex == 0)
		    {
	    		ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp1;
	    		owner.frameImage.setImageResource(R.drawable.waterlanscp1);
			    
			    // Fires on any click that ends at 0, both when stepping down from 1 and when the
			    // clamp has just reset -1.
			    Toast.makeText(owner.getApplicationContext(), "End", Toast.LENGTH_SHORT).show();
		    }
			    
		    else if(owner.frameIndex == 1)
		    {
			    // From index 1 upward each branch is identical to the forward listener's branch
			    // for the same index, and none shows a toast.
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp2;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp2);
		    }
		    else if(owner.frameIndex == 2)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp3;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp3);
		    }
			else if(owner.frameIndex == 3)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp4;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp4);
		    }
			else if(owner.frameIndex == 4)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp5;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp5);
		    }
			else if(owner.frameIndex == 5)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp6;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp6);
		    }
			else if(owner.frameIndex == 6)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp7;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp7);
		    }
			else if(owner.frameIndex == 7)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp8;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp8);
		    } 
			else if(owner.frameIndex == 8)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp9;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp9);
		    }
			else if(owner.frameIndex == 9)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp10;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp10);
		    }

			else if(owner.frameIndex == 10)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp11;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp11);
		    }
			else if(owner.frameIndex == 11)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp12;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp12);
		    }

			else if(owner.frameIndex == 12)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp13;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp13);
		    }

			else if(owner.frameIndex == 13)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp14;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp14);
		    }

			else if(owner.frameIndex == 14)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp15;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp15);
		    }

			else if(owner.frameIndex == 15)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp16;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp16);
		    }

			else if(owner.frameIndex == 16)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp17;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp17);
		    }

			else if(owner.frameIndex == 17)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp18;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp18);
		    }

			else if(owner.frameIndex == 18)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp19;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp19);
		    }
			else if(owner.frameIndex == 19)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp20;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp20);
		    }
			else if(owner.frameIndex == 20)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp21;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp21);
		    }
			else if(owner.frameIndex == 21)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp22;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp22);
		    }
			else if(owner.frameIndex == 22)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp23;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp23);
		    }
			else if(owner.frameIndex == 23)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp24;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp24);
		    }
			else if(owner.frameIndex == 24)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp25;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp25);
		    }
			else if(owner.frameIndex == 25)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp26;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp26);
		    }
			else if(owner.frameIndex == 26)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp27;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp27);
		    }
			else if(owner.frameIndex == 27)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp28;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp28);
		    }
			else if(owner.frameIndex == 28)
		    {
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp29;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp29);
		    }
			else if(owner.frameIndex == 29)
		    {
			    // Index 29 here means the counter was 30 before the click. Stepping back from 29
			    // itself gives 28, so no click normally lands on this branch.
			    ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp30;
			    owner.frameImage.setImageResource(R.drawable.waterlanscp30);
		    }

	}
}
