/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding
 * object. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local index
 * from 1 to 20, and the switch picks the binding class from that index. The root view's tag is
 * then checked before the binding is built. Two lookup tables answer the reverse questions: which
 * layout id a root tag stands for, and which name a variable id has. The three tables and the
 * switch are built from the same list of layouts, so adding or removing a layout means changing
 * all of them.
 */
package com.galvifen.foxshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvifen.foxshop.databinding.ActivityArticleDetailsBindingImpl;
import com.galvifen.foxshop.databinding.ActivityAuthBindingImpl;
import com.galvifen.foxshop.databinding.ActivityChannelDetailsBindingImpl;
import com.galvifen.foxshop.databinding.ActivityGoodsDetailsBindingImpl;
import com.galvifen.foxshop.databinding.ActivityHomeBindingImpl;
import com.galvifen.foxshop.databinding.ActivityJiguangAuthBindingImpl;
import com.galvifen.foxshop.databinding.ActivityLauncherBindingImpl;
import com.galvifen.foxshop.databinding.ActivityLoginBindingImpl;
import com.galvifen.foxshop.databinding.ActivityMainBindingImpl;
import com.galvifen.foxshop.databinding.ActivityMemberDetailsBindingImpl;
import com.galvifen.foxshop.databinding.ActivityPhoneNumBindingImpl;
import com.galvifen.foxshop.databinding.ActivityPhoneVerityBindingImpl;
import com.galvifen.foxshop.databinding.ActivityQrCodeBindingImpl;
import com.galvifen.foxshop.databinding.ActivitySettingBindingImpl;
import com.galvifen.foxshop.databinding.ActivitySplashBindingImpl;
import com.galvifen.foxshop.databinding.DialogAdBindingImpl;
import com.galvifen.foxshop.databinding.FragmentHomeBindingImpl;
import com.galvifen.foxshop.databinding.FragmentMemberBindingImpl;
import com.galvifen.foxshop.databinding.FragmentWebviewBindingImpl;
import com.galvifen.foxshop.databinding.FragmentWelfareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class. The root view must carry the
 * tag "layout/<name>_0" that the processed layout gives it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * in getDataBinder therefore means "not a layout of this module", and no real layout may use 0.
   */
  private static final int LAYOUT_ACTIVITYARTICLEDETAILS = 1;

  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYCHANNELDETAILS = 3;

  private static final int LAYOUT_ACTIVITYGOODSDETAILS = 4;

  /**
   * Each index is used both in the static block below and as a switch label in getDataBinder.
   * Giving two layouts the same value would make one of them unreachable.
   */
  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYJIGUANGAUTH = 6;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMEMBERDETAILS = 10;

  private static final int LAYOUT_ACTIVITYPHONENUM = 11;

  private static final int LAYOUT_ACTIVITYPHONEVERITY = 12;

  private static final int LAYOUT_ACTIVITYQRCODE = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_DIALOGAD = 16;

  /**
   * The numbering follows the alphabetical order of the layout names, so activity_* comes first,
   * then dialog_*, then fragment_*.
   */
  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTMEMBER = 18;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 19;

  private static final int LAYOUT_FRAGMENTWELFARE = 20;

  /**
   * The initial capacity of 20 matches the twenty layouts put into the table in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Keys are the app's R.layout ids and values are the local indices above. For example,
    // R.layout.activity_article_details maps to 1, which selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_article_details, LAYOUT_ACTIVITYARTICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_channel_details, LAYOUT_ACTIVITYCHANNELDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_goods_details, LAYOUT_ACTIVITYGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_jiguang_auth, LAYOUT_ACTIVITYJIGUANGAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_member_details, LAYOUT_ACTIVITYMEMBERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_phone_num, LAYOUT_ACTIVITYPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_phone_verity, LAYOUT_ACTIVITYPHONEVERITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.dialog_ad, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    // This is the last of the twenty entries. Every layout listed here also needs a switch case
    // and an InnerLayoutIdLookup entry, or binding it returns null or getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvifen.foxshop.R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when the layout id is unknown
   * here and throws when the root tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_auth gives 2. An id from another module, or any id not put in
    // the table, gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs only for known layouts, so an unknown layout id never touches the view.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag means the view did not come from a processed data-binding layout, or its tag
        // was cleared. This is treated as a programming error rather than a quiet null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag against that layout's own "layout/<name>_0" string. A match
      // builds the binding class, and a mismatch throws IllegalArgumentException with the received
      // tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLEDETAILS: {
          // The tag is an Object, so equals is called on the literal. A tag that is not a String,
          // or a String naming another layout, simply fails the match and reaches the throw.
          if ("layout/activity_article_details_0".equals(tag)) {
            return new ActivityArticleDetailsBindingImpl(component, view);
          }
          // Example: passing R.layout.activity_article_details with a root tagged
          // "layout/activity_auth_0" reaches this line, because the index selects this case but
          // the tag does not match.
          throw new IllegalArgumentException("The tag for activity_article_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNELDETAILS: {
          if ("layout/activity_channel_details_0".equals(tag)) {
            return new ActivityChannelDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILS: {
          if ("layout/activity_goods_details_0".equals(tag)) {
            return new ActivityGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIGUANGAUTH: {
          if ("layout/activity_jiguang_auth_0".equals(tag)) {
            return new ActivityJiguangAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jiguang_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERDETAILS: {
          if ("layout/activity_member_details_0".equals(tag)) {
            return new ActivityMemberDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONENUM: {
          if ("layout/activity_phone_num_0".equals(tag)) {
            return new ActivityPhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEVERITY: {
          if ("layout/activity_phone_verity_0".equals(tag)) {
            return new ActivityPhoneVerityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_verity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new ActivityQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The single dialog layout follows the same rule as the activities: its root must carry
        // "layout/dialog_ad_0".
        case  LAYOUT_DIALOGAD: {
          if ("layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBER: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new FragmentMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          // Since every case either returns or throws, a known layout never reaches the final
          // return null.
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout id.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. Null or empty input gives null, and a
   * known layout still needs a tag on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root, so there is nothing to bind from several views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag throws even though no case follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every known layout falls out of the switch and the method returns null
      // after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. For example, "layout/activity_login_0" gives
   * R.layout.activity_login, while a null or unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so the Java runtime fills its map only on first use
    // here, not when the mapper itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded, so a missing key gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name: 0 gives "_all", 1 gives "phone", and any other id gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new empty list is built on every call, so a caller may change it without touching this
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No binding-adapter library is on the class path, so there are no other mappers to merge.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * The values here must equal the constants in BR. If they drift apart, convertBrIdToString
   * returns the wrong name for an id.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is BR._all, the id that stands for all variables at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "phone");
    }
  }

  /**
   * Holds the root tags of the twenty layouts, each mapped to its R.layout id. getLayoutId reads
   * this table.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 20 is one slot per layout. The map still grows if more entries are
     * added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key must be the exact tag string that getDataBinder compares against, so a renamed
      // layout has to change in both places.
      sKeys.put("layout/activity_article_details_0", com.galvifen.foxshop.R.layout.activity_article_details);
      sKeys.put("layout/activity_auth_0", com.galvifen.foxshop.R.layout.activity_auth);
      sKeys.put("layout/activity_channel_details_0", com.galvifen.foxshop.R.layout.activity_channel_details);
      sKeys.put("layout/activity_goods_details_0", com.galvifen.foxshop.R.layout.activity_goods_details);
      sKeys.put("layout/activity_home_0", com.galvifen.foxshop.R.layout.activity_home);
      sKeys.put("layout/activity_jiguang_auth_0", com.galvifen.foxshop.R.layout.activity_jiguang_auth);
      sKeys.put("layout/activity_launcher_0", com.galvifen.foxshop.R.layout.activity_launcher);
      sKeys.put("layout/activity_login_0", com.galvifen.foxshop.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.galvifen.foxshop.R.layout.activity_main);
      sKeys.put("layout/activity_member_details_0", com.galvifen.foxshop.R.layout.activity_member_details);
      sKeys.put("layout/activity_phone_num_0", com.galvifen.foxshop.R.layout.activity_phone_num);
      sKeys.put("layout/activity_phone_verity_0", com.galvifen.foxshop.R.layout.activity_phone_verity);
      sKeys.put("layout/activity_qr_code_0", com.galvifen.foxshop.R.layout.activity_qr_code);
      sKeys.put("layout/activity_setting_0", com.galvifen.foxshop.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.galvifen.foxshop.R.layout.activity_splash);
      sKeys.put("layout/dialog_ad_0", com.galvifen.foxshop.R.layout.dialog_ad);
      sKeys.put("layout/fragment_home_0", com.galvifen.foxshop.R.layout.fragment_home);
      sKeys.put("layout/fragment_member_0", com.galvifen.foxshop.R.layout.fragment_member);
      sKeys.put("layout/fragment_webview_0", com.galvifen.foxshop.R.layout.fragment_webview);
      sKeys.put("layout/fragment_welfare_0", com.galvifen.foxshop.R.layout.fragment_welfare);
    }
  }
}
