/*
 * Empty JCommonService subclass for JPush; it adds no behavior of its own.
 */
package com.galvifen.foxshop.service.jpush;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
