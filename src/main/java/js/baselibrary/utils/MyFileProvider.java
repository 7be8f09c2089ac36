/*
 * Subclasses FileProvider without changes, so the app has its own provider class.
 */
package js.baselibrary.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {}
