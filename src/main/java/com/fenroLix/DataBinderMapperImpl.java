/*
 * Connects the app's nine data-bound layouts to their generated binding classes, and maps binding
 * tags and property ids in both directions. A layout resource id is first turned into a private
 * constant from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root
 * view's tag is the expected "layout/<name>_0" string before it builds the matching *BindingImpl.
 * getLayoutId and convertBrIdToString do the reverse lookups from the static tables in the two
 * nested classes. collectDependencies adds the library's base-adapters mapper alongside this one.
 */
package com.fenroLix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.databinding.ActivityListSharedOriginsBindingImpl;
import com.fenroLix.databinding.ActivitySharedServiceViewBindingImpl;
import com.fenroLix.databinding.DialogSelectNumberPassengersBindingImpl;
import com.fenroLix.databinding.FragmentAgrupationDialogBindingImpl;
import com.fenroLix.databinding.ItemExtraPassengersBindingImpl;
import com.fenroLix.databinding.ItemListOriginsSharedBindingImpl;
import com.fenroLix.databinding.MarkerRouteBindingImpl;
import com.fenroLix.databinding.MarkerTaxiBindingImpl;
import com.fenroLix.databinding.ViewShowQrSharedServiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 and not 0 because SparseIntArray.get returns 0 for a missing
   * key. A value of 0 therefore means "not one of these layouts", and the later "> 0" checks
   * depend on this.
   */
  private static final int LAYOUT_ACTIVITYLISTSHAREDORIGINS = 1;

  private static final int LAYOUT_ACTIVITYSHAREDSERVICEVIEW = 2;

  private static final int LAYOUT_DIALOGSELECTNUMBERPASSENGERS = 3;

  private static final int LAYOUT_FRAGMENTAGRUPATIONDIALOG = 4;

  private static final int LAYOUT_ITEMEXTRAPASSENGERS = 5;

  private static final int LAYOUT_ITEMLISTORIGINSSHARED = 6;

  private static final int LAYOUT_MARKERROUTE = 7;

  private static final int LAYOUT_MARKERTAXI = 8;

  private static final int LAYOUT_VIEWSHOWQRSHAREDSERVICE = 9;

  /**
   * Built once in the static block below. Every layout listed here needs a matching case in
   * getDataBinder and a matching tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenroLix.R.layout.activity_list_shared_origins, LAYOUT_ACTIVITYLISTSHAREDORIGINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenroLix.R.layout.activity_shared_service_view, LAYOUT_ACTIVITYSHAREDSERVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenroLix.R.layout.dialog_select_number_passengers, LAYOUT_DIALOGSELECTNUMBERPASSENGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenroLix.R.layout.fragment_agrupation_dialog, LAYOUT_FRAGMENTAGRUPATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenroLix.R.layout.item_extra_passengers, LAYOUT_ITEMEXTRAPASSENGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenroLix.R.layout.item_list_origins_shared, LAYOUT_ITEMLISTORIGINSSHARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenroLix.R.layout.marker_route, LAYOUT_MARKERROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenroLix.R.layout.marker_taxi, LAYOUT_MARKERTAXI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenroLix.R.layout.view_show_qr_shared_service, LAYOUT_VIEWSHOWQRSHAREDSERVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: R.layout.marker_taxi gives 8, which needs the tag "layout/marker_taxi_0" and yields a
    // MarkerTaxiBindingImpl. Any layout id not registered here gives 0 and falls through to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each switch case compares this tag by exact string equality, so a view without a tag has
      // to fail before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLISTSHAREDORIGINS: {
          // A view inflated from a different layout, or one whose tag was overwritten, fails this
          // equality check and throws instead of binding the wrong class.
          if("layout/activity_list_shared_origins_0".equals(tag)) {
            return new ActivityListSharedOriginsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_shared_origins is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDSERVICEVIEW: {
          if("layout/activity_shared_service_view_0".equals(tag)) {
            return new ActivitySharedServiceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_service_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTNUMBERPASSENGERS: {
          if("layout/dialog_select_number_passengers_0".equals(tag)) {
            return new DialogSelectNumberPassengersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_number_passengers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGRUPATIONDIALOG: {
          if("layout/fragment_agrupation_dialog_0".equals(tag)) {
            return new FragmentAgrupationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agrupation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTRAPASSENGERS: {
          if("layout/item_extra_passengers_0".equals(tag)) {
            return new ItemExtraPassengersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extra_passengers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTORIGINSSHARED: {
          if("layout/item_list_origins_shared_0".equals(tag)) {
            return new ItemListOriginsSharedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_origins_shared is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERROUTE: {
          if("layout/marker_route_0".equals(tag)) {
            return new MarkerRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_route is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERTAXI: {
          if("layout/marker_taxi_0".equals(tag)) {
            return new MarkerTaxiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_taxi is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHOWQRSHAREDSERVICE: {
          if("layout/view_show_qr_shared_service_0".equals(tag)) {
            return new ViewShowQrSharedServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_show_qr_shared_service is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids. Every registered id either returns a binding or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array keeps views[0] below from throwing an index or
    // null error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a registered layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload builds no binding in any case. For a registered layout, its only effect is the
    // missing-tag exception above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for unknown tags. Testing for null before the implicit unboxing
    // avoids a NullPointerException and turns the miss into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so ids outside 0 to 8 yield null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds exactly one mapper, the base-adapters mapper from the androidx data-binding
    // library, created fresh on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys 0 to 8 and their names must stay identical to the constants in BR. Otherwise
     * convertBrIdToString would report the wrong property name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "departureDate");
      sKeys.put(3, "expireCount");
      sKeys.put(4, "expireDate");
      sKeys.put(5, "group");
      sKeys.put(6, "imageQr");
      sKeys.put(7, "loading");
      sKeys.put(8, "street");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These tag strings must match the literals tested in getDataBinder character for character. A
     * mismatch would let getLayoutId resolve a tag that getDataBinder then rejects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_list_shared_origins_0", com.fenroLix.R.layout.activity_list_shared_origins);
      sKeys.put("layout/activity_shared_service_view_0", com.fenroLix.R.layout.activity_shared_service_view);
      sKeys.put("layout/dialog_select_number_passengers_0", com.fenroLix.R.layout.dialog_select_number_passengers);
      sKeys.put("layout/fragment_agrupation_dialog_0", com.fenroLix.R.layout.fragment_agrupation_dialog);
      sKeys.put("layout/item_extra_passengers_0", com.fenroLix.R.layout.item_extra_passengers);
      sKeys.put("layout/item_list_origins_shared_0", com.fenroLix.R.layout.item_list_origins_shared);
      sKeys.put("layout/marker_route_0", com.fenroLix.R.layout.marker_route);
      sKeys.put("layout/marker_taxi_0", com.fenroLix.R.layout.marker_taxi);
      sKeys.put("layout/view_show_qr_shared_service_0", com.fenroLix.R.layout.view_show_qr_shared_service);
    }
  }
}
