/*
 * A Parcel factory for LayerSettings; the object it returns carries only the URI and layer state,
 * so a bitmap must be set before use.
 */
package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import android.os.Parcel;
import android.os.Parcelable;

class SettingsCreator implements Parcelable.Creator<LayerSettings> {
	@Override
	public LayerSettings createFromParcel(Parcel in) {
		return new LayerSettings(in);
	}

	@Override
	public LayerSettings[] newArray(int size) {
		return new LayerSettings[size];
	}
}
