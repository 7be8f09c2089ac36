/*
 * Empty FileProvider subclass; every behavior comes unchanged from androidx FileProvider.
 */
package com.galvifen.foxshop.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
