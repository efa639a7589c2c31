/*
 * Shows the owner screen's panel layout on each click; a click while it is already visible changes
 * nothing.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener
{
	final Landscap_miansd owner;
	
	ShowPanelClickListener(Landscap_miansd owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		
		 owner.panelLayout.setVisibility(View.VISIBLE);
		 
	}

}
