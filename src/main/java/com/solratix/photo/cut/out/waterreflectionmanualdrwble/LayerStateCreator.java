package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import android.os.Parcel;
import android.os.Parcelable;

class LayerStateCreator implements Parcelable.Creator<Get_lyerview> {
	@Override
	public Get_lyerview createFromParcel(Parcel in) {
		return new Get_lyerview(in);
	}

	@Override
	public Get_lyerview[] newArray(int size) {
		return new Get_lyerview[size];
	}
}
