package com.lorravan.daikinonehome;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int androidcolors = 2130903040;
  }

  public static final class attr {
    private attr() {}

    public static int launchImage = 2130969155;
  }

  public static final class color {
    private color() {}

    public static int blue = 2131099691;
    public static int ic_launcher_background = 2131099817;
  }

  public static final class drawable {
    private drawable() {}

    public static int active = 2131230805;
    public static int active_24v = 2131230806;
    public static int altherma_retry_1 = 2131230807;
    public static int code = 2131230822;
    public static int code_24v = 2131230823;
    public static int dark_login_background = 2131230844;
    public static int dark_logo = 2131230845;
    public static int dark_mode = 2131230846;
    public static int dashboard = 2131230847;
    public static int deneb_remote_cancel = 2131230848;
    public static int deneb_remote_off = 2131230849;
    public static int deneb_remote_powerful = 2131230850;
    public static int deneb_remote_powerful_blinking = 2131230851;
    public static int deneb_remote_temp = 2131230852;
    public static int energy_report = 2131230858;
    public static int fan = 2131230859;
    public static int fan_24v = 2131230860;
    public static int geofence = 2131230863;
    public static int goodman_active = 2131230864;
    public static int goodman_code = 2131230865;
    public static int goodman_fan = 2131230866;
    public static int goodman_wifi_connected = 2131230867;
    public static int goodman_wifi_connected_fan = 2131230868;
    public static int goodman_wirelss_cooler = 2131230869;
    public static int goodman_wirelss_warmer = 2131230870;
    public static int hamburger_menu = 2131230873;
    public static int login = 2131230895;
    public static int login_background = 2131230896;
    public static int logo = 2131230897;
    public static int mini_split = 2131230916;
    public static int mini_split_flashing = 2131230917;
    public static int my_home = 2131230928;
    public static int node_modules_reactnativegoogleplacesautocomplete_images_powered_by_google_on_white = 2131230930;
    public static int node_modules_reactnavigation_drawer_lib_commonjs_views_assets_toggledrawericon = 2131230931;
    public static int node_modules_reactnavigation_drawer_lib_module_views_assets_toggledrawericon = 2131230932;
    public static int node_modules_reactnavigation_drawer_node_modules_reactnavigation_elements_src_assets_backicon = 2131230933;
    public static int node_modules_reactnavigation_drawer_node_modules_reactnavigation_elements_src_assets_backiconmask = 2131230934;
    public static int node_modules_reactnavigation_drawer_src_views_assets_toggledrawericon = 2131230935;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_backicon = 2131230936;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_backiconmask = 2131230937;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_clearicon = 2131230938;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_closeicon = 2131230939;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_searchicon = 2131230940;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131230941;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131230942;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131230943;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131230944;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131230945;
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131230946;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131230947;
    public static int node_modules_reactnavigation_stack_node_modules_reactnavigation_elements_src_assets_backicon = 2131230948;
    public static int node_modules_reactnavigation_stack_node_modules_reactnavigation_elements_src_assets_backiconmask = 2131230949;
    public static int rn_edit_text_material = 2131230967;
    public static int src_assets_images_24vthermostat = 2131230971;
    public static int src_assets_images_24vwificonnected = 2131230972;
    public static int src_assets_images_adddevice = 2131230973;
    public static int src_assets_images_addlocation = 2131230974;
    public static int src_assets_images_altherma_althermaconnected = 2131230975;
    public static int src_assets_images_altherma_althermadisconnected = 2131230976;
    public static int src_assets_images_altherma_althermaequipment = 2131230977;
    public static int src_assets_images_altherma_althermaequipmenterror = 2131230978;
    public static int src_assets_images_altherma_althermaerrorcloud = 2131230979;
    public static int src_assets_images_altherma_althermaerrorwifi = 2131230980;
    public static int src_assets_images_altherma_althermaerrorwificloud = 2131230981;
    public static int src_assets_images_altherma_althermaremotestepi = 2131230982;
    public static int src_assets_images_altherma_althermaremotestepii = 2131230983;
    public static int src_assets_images_altherma_althermaremotestepiii = 2131230984;
    public static int src_assets_images_altherma_althermaremotestepiv = 2131230985;
    public static int src_assets_images_altherma_althermaremovestep1 = 2131230986;
    public static int src_assets_images_altherma_althermaremovestep2 = 2131230987;
    public static int src_assets_images_altherma_althermaremovestep3 = 2131230988;
    public static int src_assets_images_altherma_althermaremovestep4 = 2131230989;
    public static int src_assets_images_altherma_althermaretry1 = 2131230990;
    public static int src_assets_images_altherma_althermaretry2 = 2131230991;
    public static int src_assets_images_altherma_cameraplaceholder = 2131230992;
    public static int src_assets_images_amanaappswitchdark = 2131230993;
    public static int src_assets_images_amanaappswitchlight = 2131230994;
    public static int src_assets_images_amanathermostat = 2131230995;
    public static int src_assets_images_amanathermostat2 = 2131230996;
    public static int src_assets_images_arrowdown = 2131230997;
    public static int src_assets_images_arrowup = 2131230998;
    public static int src_assets_images_crimsonmappin = 2131230999;
    public static int src_assets_images_daikinlite = 2131231000;
    public static int src_assets_images_dohappswitchdark = 2131231001;
    public static int src_assets_images_dohappswitchlight = 2131231002;
    public static int src_assets_images_geofencingrangecirclemarker = 2131231003;
    public static int src_assets_images_goodmanappswitchdark = 2131231004;
    public static int src_assets_images_goodmanappswitchlight = 2131231005;
    public static int src_assets_images_goodmangtst = 2131231006;
    public static int src_assets_images_goodmangtstwificonnected = 2131231007;
    public static int src_assets_images_litewificonnected = 2131231008;
    public static int src_assets_images_minisplit = 2131231009;
    public static int src_assets_images_oneplus = 2131231010;
    public static int src_assets_images_oneplussmartthermostat = 2131231011;
    public static int src_assets_images_onetouchsmart = 2131231012;
    public static int src_assets_images_onetouchsmartthermostat = 2131231013;
    public static int src_assets_images_reconnectsensorstep1 = 2131231014;
    public static int src_assets_images_reconnectsensorstep2 = 2131231015;
    public static int src_assets_images_reconnectsensorstep3 = 2131231016;
    public static int src_assets_images_reconnectsensorstep4 = 2131231017;
    public static int src_assets_images_reconnectsensorstep5 = 2131231018;
    public static int src_assets_images_redmappin = 2131231019;
    public static int src_assets_images_rhtsensor = 2131231020;
    public static int src_assets_images_thermostathelptouchscreendisplay = 2131231021;
    public static int src_assets_images_thermostathelptouchscreendisplayamana = 2131231022;
    public static int wifi_connected = 2131231027;
    public static int wifi_connected_24v = 2131231028;
    public static int wifi_connected_fan = 2131231029;
    public static int wifi_connected_fan_24v = 2131231030;
    public static int wifi_settings_in_phone = 2131231031;
    public static int wirelss_cooler = 2131231032;
    public static int wirelss_cooler_24v = 2131231033;
    public static int wirelss_warmer = 2131231034;
    public static int wirelss_warmer_24v = 2131231035;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131361844;
  }

  public static final class layout {
    private layout() {}

    public static int launch_screen = 2131492925;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;
    public static int ic_launcher_foreground = 2131558401;
    public static int ic_launcher_round = 2131558402;
    public static int ic_notification = 2131558403;
  }

  public static final class raw {
    private raw() {}

    public static int dkunwl3g_v3_4_1 = 2131689472;
    public static int src_assets_fonts_haasgrotdispapp55roman = 2131689475;
    public static int src_assets_fonts_haasgrotdispapp75bold = 2131689476;
  }

  public static final class string {
    private string() {}

    public static int ALTHERMA_ACCESS_POINT_URL = 2131755008;
    public static int ALTHERMA_SKYPORT_OTA_URL = 2131755009;
    public static int ANDROID_CERT_FINGERPRINT = 2131755010;
    public static int BUILD_VERSION_DISPLAY_ENABLED = 2131755011;
    public static int DAIKIN_LITE_PASSWORD = 2131755012;
    public static int DOCS_API_KEY = 2131755013;
    public static int DOCS_URL = 2131755014;
    public static int GOOGLE_MAPS_ANDROID_API_KEY = 2131755015;
    public static int GOOGLE_MAPS_IOS_API_KEY = 2131755016;
    public static int GOOGLE_MAPS_URL = 2131755017;
    public static int LEAP_MOCK_STATE = 2131755018;
    public static int LEAP_REDIRECT_URL = 2131755019;
    public static int LEAP_URL = 2131755020;
    public static int LEAP_USE_MOCK_ENROLLMENT = 2131755021;
    public static int LITE_URL = 2131755022;
    public static int LOGS_ENABLED = 2131755023;
    public static int MINI_SPLIT_5th_Gen_FIRMWARE_FILE_NAME = 2131755024;
    public static int MINI_SPLIT_5th_Gen_URL = 2131755025;
    public static int MINI_SPLIT_FIRMWARE_FILE_NAME = 2131755026;
    public static int MINI_SPLIT_FIRMWARE_VERSION = 2131755027;
    public static int MINI_SPLIT_PASSWORD = 2131755028;
    public static int MINI_SPLIT_URL = 2131755029;
    public static int ONEUI_URL = 2131755030;
    public static int SKYPORT_URL = 2131755031;
    public static int app_name = 2131755063;
    public static int build_config_package = 2131755069;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131755109;
    public static int default_web_client_id = 2131755132;
    public static int firebase_database_url = 2131755154;
    public static int gcm_defaultSenderId = 2131755155;
    public static int google_api_key = 2131755159;
    public static int google_app_id = 2131755160;
    public static int google_crash_reporting_api_key = 2131755161;
    public static int google_storage_bucket = 2131755162;
    public static int project_id = 2131755253;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131820554;
    public static int DarkTheme = 2131820821;
    public static int LightTheme = 2131820840;
  }
}
