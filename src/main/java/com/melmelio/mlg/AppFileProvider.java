package com.melmelio.mlg;

import androidx.core.content.FileProvider;

/**
 * FileProvider的管理类
 */
public class AppFileProvider extends FileProvider {
}
