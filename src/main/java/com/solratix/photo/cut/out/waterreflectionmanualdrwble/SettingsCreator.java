package com.solratix.photo.cut.out.waterreflectionmanualdrwble;

import android.os.Parcel;
import android.os.Parcelable;

class SettingsCreator implements Parcelable.Creator<Lygettings> {
	@Override
	public Lygettings createFromParcel(Parcel in) {
		return new Lygettings(in);
	}

	@Override
	public Lygettings[] newArray(int size) {
		return new Lygettings[size];
	}
}
