/*
 * Builds the path for a new PNG file under an "erase" folder inside the shared Pictures directory.
 * newOutputFile combines buildPngName, which is the timestamp base name plus ".png", with
 * getEraseDirectory. getEraseDirectory first resolves Pictures, then the erase folder, creating
 * each one if it is absent. Nothing is written to the file here; callers receive only the File
 * object.
 */
package com.solratix.photo.cut.out.waterreflection.eraser;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EraseFileNamer {

    private String getEraseDirectory() {
        String picturesDirectory = getPicturesDirectory();
        // getPicturesDirectory runs first, so Pictures exists before this folder is made. That
        // matters because mkdir creates only the last path element.
        File directory = new File(picturesDirectory + "/erase");
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory.toString();
    }

    private String getPicturesDirectory() {
        File directory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory.toString();
    }

    @SuppressLint("SimpleDateFormat")
    public String buildBaseName() {
        // The millisecond field is the finest resolution of the name. For example, a call at
        // 14:03:07.250 on that day yields "erases_<date>_14-03-07-250". The device's default
        // locale and time zone apply.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS");
        String imageName = "erases_" + sdf.format(new Date());
        return imageName;
    }

    private String buildPngName() {
        String baseName = buildBaseName();
        return baseName + ".png";
    }

    public File newOutputFile() {
        String imageName = buildPngName();
        String directory = getEraseDirectory();

        File imageFile = new File(directory + File.separator + imageName);

        return imageFile;
    }
}
