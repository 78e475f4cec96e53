/*
 * An empty subclass of FileProvider that adds nothing to the framework provider.
 */
package com.dmcbig.mediapicker.utils;

import android.support.v4.content.FileProvider;

public class MediaPickerFileProvider extends FileProvider {
}
