/*
 * Subclasses JPush's JCommonService unchanged, giving the app its own service class.
 */
package com.lorleto.prirelia.push;

import cn.jpush.android.service.JCommonService;

public final class JPushUserService extends JCommonService {
}
