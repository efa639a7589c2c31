/*
 * A Parcel factory for LayerState: it calls the protected Parcel constructor and creates typed
 * arrays.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import android.os.Parcel;
import android.os.Parcelable;

class LayerStateCreator implements Parcelable.Creator<LayerState> {
	@Override
	public LayerState createFromParcel(Parcel in) {
		return new LayerState(in);
	}

	@Override
	public LayerState[] newArray(int size) {
		return new LayerState[size];
	}
}
