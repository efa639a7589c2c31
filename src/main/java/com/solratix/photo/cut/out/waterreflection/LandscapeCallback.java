/*
 * A touch-down listener whose callback does nothing when a touch begins.
 */
package com.solratix.photo.cut.out.waterreflection;

class LandscapeCallback implements TouchDownListener
{
	final Landscap_miansd owner;

	LandscapeCallback(Landscap_miansd owner)
	{
		this.owner = owner;
	}

	@Override
	public void onTouchDown()
	{
		// Nothing to do on touch.
	}
}
