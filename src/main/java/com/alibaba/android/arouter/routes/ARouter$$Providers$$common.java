/*
 * Fills the router's provider map with metadata for services in the common group, keyed by a
 * lookup name string, recording route type, implementing class, path, group and fixed numeric
 * fields.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.weltero.common.services.MqTTService;
import com.weltero.common.services.MusicService;

import java.util.Map;

public class ARouter$$Providers$$common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The same lookup name is used as the map key, and null is passed where a parameter map would
    // go.
    providers.put("com.weltero.common.services.OrderProiver", RouteMeta.build(RouteType.PROVIDER, MqTTService.class, "/common/com/weltero/common/services/MqTTService", "common", null, -1, -2147483648));
    providers.put("com.weltero.common.services.OrderProiver", RouteMeta.build(RouteType.PROVIDER, MusicService.class, "/common/com/weltero/common/services/MusicService", "common", null, -1, -2147483648));
  }
}
