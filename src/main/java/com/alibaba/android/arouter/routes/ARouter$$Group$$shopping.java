/*
 * Fills the map passed to loadInto with nine activity routes of the shopping group, one put per
 * activity. Each entry pairs a path key with a RouteMeta naming the activity class. All entries
 * share the group name shopping, a null parameter map and the same two trailing numbers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.weltero.shopping.act.AddAddressAct;
import com.weltero.shopping.act.AddressListAct;
import com.weltero.shopping.act.ConfirmOrderAct;
import com.weltero.shopping.act.ShopCartAct;
import com.weltero.shopping.act.ShopDetailAct;
import com.weltero.shopping.act.ShopPaySucAct;
import com.weltero.shopping.act.ShoppingFillInTheLogisticsNumberAct;
import com.weltero.shopping.act.ShoppingOrderDetailAct;
import com.weltero.shopping.act.ShoppingOrderEvaluateAct;

import java.util.Map;

/**
 * Implements IRouteGroup, so its one job is loadInto. It keeps no state of its own and fills any
 * map it is given in the same way.
 */
public class ARouter$$Group$$shopping implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class name's original case, while the path handed to RouteMeta is
    // fully lowercased. For example, the key ending in ShopCartAct maps to meta whose path ends in
    // shopcartact. Map lookups must use the mixed-case key form, and a later put with an equal key
    // would replace the earlier entry.
    atlas.put("/shopping/com/weltero/shopping/act/AddAddressAct", RouteMeta.build(RouteType.ACTIVITY, AddAddressAct.class, "/shopping/com/weltero/shopping/act/addaddressact", "shopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/shopping/com/weltero/shopping/act/AddressListAct", RouteMeta.build(RouteType.ACTIVITY, AddressListAct.class, "/shopping/com/weltero/shopping/act/addresslistact", "shopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/shopping/com/weltero/shopping/act/ConfirmOrderAct", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderAct.class, "/shopping/com/weltero/shopping/act/confirmorderact", "shopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/shopping/com/weltero/shopping/act/ShopCartAct", RouteMeta.build(RouteType.ACTIVITY, ShopCartAct.class, "/shopping/com/weltero/shopping/act/shopcartact", "shopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/shopping/com/weltero/shopping/act/ShopDetailAct", RouteMeta.build(RouteType.ACTIVITY, ShopDetailAct.class, "/shopping/com/weltero/shopping/act/shopdetailact", "shopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/shopping/com/weltero/shopping/act/ShopPaySucAct", RouteMeta.build(RouteType.ACTIVITY, ShopPaySucAct.class, "/shopping/com/weltero/shopping/act/shoppaysucact", "shopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/shopping/com/weltero/shopping/act/ShoppingFillInTheLogisticsNumberAct", RouteMeta.build(RouteType.ACTIVITY, ShoppingFillInTheLogisticsNumberAct.class, "/shopping/com/weltero/shopping/act/shoppingfillinthelogisticsnumberact", "shopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/shopping/com/weltero/shopping/act/ShoppingOrderDetailAct", RouteMeta.build(RouteType.ACTIVITY, ShoppingOrderDetailAct.class, "/shopping/com/weltero/shopping/act/shoppingorderdetailact", "shopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/shopping/com/weltero/shopping/act/ShoppingOrderEvaluateAct", RouteMeta.build(RouteType.ACTIVITY, ShoppingOrderEvaluateAct.class, "/shopping/com/weltero/shopping/act/shoppingorderevaluateact", "shopping", null, -1, Integer.MIN_VALUE));
  }
}
