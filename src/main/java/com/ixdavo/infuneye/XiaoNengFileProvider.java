package com.ixdavo.infuneye;

import android.support.v4.content.FileProvider;

/**
 * 小能FileProvider
 */

public class XiaoNengFileProvider extends FileProvider{
}
