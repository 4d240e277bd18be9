/*
 * Resolves data-binding objects for the app's layouts. Given a layout resource id and an inflated
 * root view, getDataBinder turns the id into a small private integer through a sparse table,
 * checks that the view's tag names that same layout, and then constructs the matching
 * ViewDataBinding implementation. getLayoutId works the other way, from a tag string to a layout
 * resource id, and convertBrIdToString turns a small binding id into a property name. All state
 * lives in static tables that only this class can reach, and they are filled only in static
 * initializers. collectDependencies returns one more mapper, taken from the data binding base
 * adapters library.
 */
package com.lorravan.daikinonehome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.databinding.EditPhoneNameDialogBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAccountBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAccountOtherNoticesBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAccountOwnerBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAccountPrivacyStatementBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAccountTermsAndPrivacyBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAccountTermsOfServiceBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAddDaikinLite2BindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAddDaikinOneLite3BindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAddEventBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAddHomeLocationBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAddThermostatBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAddThermostatLiteBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAdjustBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAirQualityBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAirQualityDetailsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAirQualitySettingsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentAwayBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentChangePasswordBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentCirculateAirBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentComfortBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConfigurationSettingsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConfigureWifi2BindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConfigureWifi3BindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConfigureWifiBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConfirmAccountBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConfirmPasswordBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConnectToThermostatBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConnectedDevicesBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConnectedThermostatLiteBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentConnectedThermostatiBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentCopyDayBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentDealerContactBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentDialogModifyEmailAddressBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentDurationBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentEditAccountOwnerBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentEditAddressBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentEditEventBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentEditPhoneNameBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentEditScheduleBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentEfficiencyBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentForgotPasswordBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentGeofenceRangeBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentGeofencingDeviceBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentGeofencingDevicesBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentHomeInegrationBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentHomesBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentIndoorBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentInegrationTokenBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentIntegrationTokenTermsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentLocationSettingsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentLogin3b2BindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentLogin3s2BindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentLogin3se2BindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentLoginBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentMessageSettingsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentMessagesBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentOpenApiBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentOpenApiInegrationBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentPermissionsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentRemindersConfigBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentRemoteAccessBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentRemoteAccessItemBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentScheduleBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentScheduleOverrideBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentScheduleSettingsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentScheduleTemplateInfoBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentScheduleTemplatesBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentSelectDataBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentSetTemperatureBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentSettingsMenuBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentSystemComponentsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentSystemModeBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentTargetHumidityBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentTemplateSettingsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentThermostatConfigBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentThermostatsBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentTypedMessagesBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentUnitConfigBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentWebviewBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentWhatsnew251BindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentZoneHybridBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentZonesBindingImpl;
import com.lorravan.daikinonehome.databinding.FragmentZonesConfigBindingImpl;
import com.lorravan.daikinonehome.databinding.TileProgressBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so these overrides answer the library's lookup
 * questions. The JVM runs each static initializer once, under the class-initialization lock, so a
 * table is already full when any thread reads it. Nothing here writes to a table afterwards.
 * Instances therefore carry no state of their own, and any number of them answer the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 85. They are private and only tie the lookup table to the switch
   * cases, so the values just have to be distinct and above 0. The value 0 stays unused because the lookup table returns it for a missing key.
   */
  private static final int LAYOUT_EDITPHONENAMEDIALOG = 1;

  private static final int LAYOUT_FRAGMENTACCOUNT = 2;

  /**
   * This constant takes 85 even though it sits between 2 and 3 in the alphabetical run. The switch
   * cases and the lookup both match by value, not by position, so the order has no effect. 85 is
   * then the highest id in use.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTOTHERNOTICES = 85;

  private static final int LAYOUT_FRAGMENTACCOUNTOWNER = 3;

  private static final int LAYOUT_FRAGMENTACCOUNTPRIVACYSTATEMENT = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTTERMSANDPRIVACY = 5;

  private static final int LAYOUT_FRAGMENTACCOUNTTERMSOFSERVICE = 6;

  private static final int LAYOUT_FRAGMENTADDDAIKINLITE2 = 7;

  private static final int LAYOUT_FRAGMENTADDDAIKINONELITE3 = 8;

  private static final int LAYOUT_FRAGMENTADDEVENT = 9;

  private static final int LAYOUT_FRAGMENTADDHOMELOCATION = 10;

  private static final int LAYOUT_FRAGMENTADDTHERMOSTAT = 11;

  private static final int LAYOUT_FRAGMENTADDTHERMOSTATLITE = 12;

  private static final int LAYOUT_FRAGMENTADJUST = 13;

  private static final int LAYOUT_FRAGMENTAIRQUALITY = 14;

  private static final int LAYOUT_FRAGMENTAIRQUALITYDETAILS = 15;

  private static final int LAYOUT_FRAGMENTAIRQUALITYSETTINGS = 16;

  private static final int LAYOUT_FRAGMENTAWAY = 17;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 18;

  private static final int LAYOUT_FRAGMENTCIRCULATEAIR = 19;

  private static final int LAYOUT_FRAGMENTCOMFORT = 20;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONSETTINGS = 21;

  /**
   * The three wifi layouts get 22, 23 and 24 as three separate ids. Only their names link them,
   * and each one needs its own put, its own case and its own tag entry.
   */
  private static final int LAYOUT_FRAGMENTCONFIGUREWIFI = 22;

  private static final int LAYOUT_FRAGMENTCONFIGUREWIFI2 = 23;

  private static final int LAYOUT_FRAGMENTCONFIGUREWIFI3 = 24;

  private static final int LAYOUT_FRAGMENTCONFIRMACCOUNT = 25;

  private static final int LAYOUT_FRAGMENTCONFIRMPASSWORD = 26;

  private static final int LAYOUT_FRAGMENTCONNECTTOTHERMOSTAT = 27;

  private static final int LAYOUT_FRAGMENTCONNECTEDDEVICES = 28;

  private static final int LAYOUT_FRAGMENTCONNECTEDTHERMOSTATLITE = 29;

  private static final int LAYOUT_FRAGMENTCONNECTEDTHERMOSTATI = 30;

  private static final int LAYOUT_FRAGMENTCOPYDAY = 31;

  private static final int LAYOUT_FRAGMENTDEALERCONTACT = 32;

  private static final int LAYOUT_FRAGMENTDIALOGMODIFYEMAILADDRESS = 33;

  private static final int LAYOUT_FRAGMENTDURATION = 34;

  private static final int LAYOUT_FRAGMENTEDITACCOUNTOWNER = 35;

  private static final int LAYOUT_FRAGMENTEDITADDRESS = 36;

  private static final int LAYOUT_FRAGMENTEDITEVENT = 37;

  /**
   * This layout, at 38, is a different layout from edit_phone_name_dialog at 1. The two have
   * separate resource keys, tag literals and binding classes.
   */
  private static final int LAYOUT_FRAGMENTEDITPHONENAME = 38;

  private static final int LAYOUT_FRAGMENTEDITSCHEDULE = 39;

  private static final int LAYOUT_FRAGMENTEFFICIENCY = 40;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 41;

  private static final int LAYOUT_FRAGMENTGEOFENCERANGE = 42;

  private static final int LAYOUT_FRAGMENTGEOFENCINGDEVICE = 43;

  private static final int LAYOUT_FRAGMENTGEOFENCINGDEVICES = 44;

  private static final int LAYOUT_FRAGMENTHOMEINEGRATION = 45;

  private static final int LAYOUT_FRAGMENTHOMES = 46;

  private static final int LAYOUT_FRAGMENTINDOOR = 47;

  private static final int LAYOUT_FRAGMENTINEGRATIONTOKEN = 48;

  private static final int LAYOUT_FRAGMENTINTEGRATIONTOKENTERMS = 49;

  private static final int LAYOUT_FRAGMENTLOCATIONSETTINGS = 50;

  /**
   * Login has four variants, numbered 51 to 54. Each has its own resource key, tag literal and
   * binding class, so a view tagged for one variant fails the tag check in the case of another.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 51;

  private static final int LAYOUT_FRAGMENTLOGIN3B2 = 52;

  private static final int LAYOUT_FRAGMENTLOGIN3S2 = 53;

  private static final int LAYOUT_FRAGMENTLOGIN3SE2 = 54;

  private static final int LAYOUT_FRAGMENTMESSAGESETTINGS = 55;

  private static final int LAYOUT_FRAGMENTMESSAGES = 56;

  private static final int LAYOUT_FRAGMENTOPENAPI = 57;

  private static final int LAYOUT_FRAGMENTOPENAPIINEGRATION = 58;

  private static final int LAYOUT_FRAGMENTPERMISSIONS = 59;

  private static final int LAYOUT_FRAGMENTREMINDERSCONFIG = 60;

  private static final int LAYOUT_FRAGMENTREMOTEACCESS = 61;

  private static final int LAYOUT_FRAGMENTREMOTEACCESSITEM = 62;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 63;

  private static final int LAYOUT_FRAGMENTSCHEDULEOVERRIDE = 64;

  private static final int LAYOUT_FRAGMENTSCHEDULESETTINGS = 65;

  private static final int LAYOUT_FRAGMENTSCHEDULETEMPLATEINFO = 66;

  private static final int LAYOUT_FRAGMENTSCHEDULETEMPLATES = 67;

  private static final int LAYOUT_FRAGMENTSELECTDATA = 68;

  private static final int LAYOUT_FRAGMENTSETTEMPERATURE = 69;

  private static final int LAYOUT_FRAGMENTSETTINGSMENU = 70;

  private static final int LAYOUT_FRAGMENTSYSTEMCOMPONENTS = 71;

  private static final int LAYOUT_FRAGMENTSYSTEMMODE = 72;

  private static final int LAYOUT_FRAGMENTTARGETHUMIDITY = 73;

  private static final int LAYOUT_FRAGMENTTEMPLATESETTINGS = 74;

  private static final int LAYOUT_FRAGMENTTHERMOSTATCONFIG = 75;

  private static final int LAYOUT_FRAGMENTTHERMOSTATS = 76;

  private static final int LAYOUT_FRAGMENTTYPEDMESSAGES = 77;

  private static final int LAYOUT_FRAGMENTUNITCONFIG = 78;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 79;

  private static final int LAYOUT_FRAGMENTWHATSNEW251 = 80;

  private static final int LAYOUT_FRAGMENTZONEHYBRID = 81;

  private static final int LAYOUT_FRAGMENTZONES = 82;

  private static final int LAYOUT_FRAGMENTZONESCONFIG = 83;

  /**
   * Ids 1 through 85 are each used once, so a new layout needs an unused value such as 86. It also
   * needs a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup. Without the case, the single-view getDataBinder falls through its switch
   * and returns null for that layout.
   */
  private static final int LAYOUT_TILEPROGRESSBAR = 84;

  /**
   * The initial capacity of 85 equals the number of entries put below, and more entries would only
   * make the array grow. Keys are resource layout ids and values are the internal ids above. A
   * second put with the same key would silently replace the earlier value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. With 85 keys, a get needs at most 7 probes, because 2^7 = 128
    // is the first power of two above 85. Each put pairs one R.layout resource id with one
    // internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_phone_name_dialog, LAYOUT_EDITPHONENAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    // The other-notices layout maps to 85 here and in its case in getDataBinder. Both places refer
    // to the constant by name, so changing its value updates both at once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_other_notices, LAYOUT_FRAGMENTACCOUNTOTHERNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_owner, LAYOUT_FRAGMENTACCOUNTOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_privacy_statement, LAYOUT_FRAGMENTACCOUNTPRIVACYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_terms_and_privacy, LAYOUT_FRAGMENTACCOUNTTERMSANDPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_terms_of_service, LAYOUT_FRAGMENTACCOUNTTERMSOFSERVICE);
    // Resource names that end in a digit keep that digit, and the tag literals for these two
    // layouts add _0 after it. This gives case strings ending in _2_0 and _3_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_daikin_lite_2, LAYOUT_FRAGMENTADDDAIKINLITE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_daikin_one_lite_3, LAYOUT_FRAGMENTADDDAIKINONELITE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_event, LAYOUT_FRAGMENTADDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_home_location, LAYOUT_FRAGMENTADDHOMELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_thermostat, LAYOUT_FRAGMENTADDTHERMOSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_thermostat_lite, LAYOUT_FRAGMENTADDTHERMOSTATLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjust, LAYOUT_FRAGMENTADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_quality, LAYOUT_FRAGMENTAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_quality_details, LAYOUT_FRAGMENTAIRQUALITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_quality_settings, LAYOUT_FRAGMENTAIRQUALITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_away, LAYOUT_FRAGMENTAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circulate_air, LAYOUT_FRAGMENTCIRCULATEAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comfort, LAYOUT_FRAGMENTCOMFORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_settings, LAYOUT_FRAGMENTCONFIGURATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configure_wifi, LAYOUT_FRAGMENTCONFIGUREWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configure_wifi2, LAYOUT_FRAGMENTCONFIGUREWIFI2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configure_wifi3, LAYOUT_FRAGMENTCONFIGUREWIFI3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_account, LAYOUT_FRAGMENTCONFIRMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_password, LAYOUT_FRAGMENTCONFIRMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_to_thermostat, LAYOUT_FRAGMENTCONNECTTOTHERMOSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connected_devices, LAYOUT_FRAGMENTCONNECTEDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connected_thermostat_lite, LAYOUT_FRAGMENTCONNECTEDTHERMOSTATLITE);
    // This key, ending in thermostati, is separate from the thermostat_lite key just above, and
    // the two resolve to different internal ids, 29 and 30. If they shared an id, views of one
    // layout would fail the other's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connected_thermostati, LAYOUT_FRAGMENTCONNECTEDTHERMOSTATI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_day, LAYOUT_FRAGMENTCOPYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dealer_contact, LAYOUT_FRAGMENTDEALERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_modify_email_address, LAYOUT_FRAGMENTDIALOGMODIFYEMAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duration, LAYOUT_FRAGMENTDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_account_owner, LAYOUT_FRAGMENTEDITACCOUNTOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_address, LAYOUT_FRAGMENTEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_event, LAYOUT_FRAGMENTEDITEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_phone_name, LAYOUT_FRAGMENTEDITPHONENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_schedule, LAYOUT_FRAGMENTEDITSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_efficiency, LAYOUT_FRAGMENTEFFICIENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofence_range, LAYOUT_FRAGMENTGEOFENCERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofencing_device, LAYOUT_FRAGMENTGEOFENCINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofencing_devices, LAYOUT_FRAGMENTGEOFENCINGDEVICES);
    // The key uses the resource name exactly as it is spelled. The matching tag literal in
    // getDataBinder and the key in InnerLayoutIdLookup use the same spelling, and equals compares
    // them character by character.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_inegration, LAYOUT_FRAGMENTHOMEINEGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homes, LAYOUT_FRAGMENTHOMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indoor, LAYOUT_FRAGMENTINDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inegration_token, LAYOUT_FRAGMENTINEGRATIONTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integration_token_terms, LAYOUT_FRAGMENTINTEGRATIONTOKENTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_settings, LAYOUT_FRAGMENTLOCATIONSETTINGS);
    // Four login layouts are put in a row. fragment_login3s2 and fragment_login3se2 differ by a
    // single letter, yet they are separate resource ids with separate internal ids, 53 and 54.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login3b2, LAYOUT_FRAGMENTLOGIN3B2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login3s2, LAYOUT_FRAGMENTLOGIN3S2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login3se2, LAYOUT_FRAGMENTLOGIN3SE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_settings, LAYOUT_FRAGMENTMESSAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_api, LAYOUT_FRAGMENTOPENAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_api_inegration, LAYOUT_FRAGMENTOPENAPIINEGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permissions, LAYOUT_FRAGMENTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders_config, LAYOUT_FRAGMENTREMINDERSCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_access, LAYOUT_FRAGMENTREMOTEACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_access_item, LAYOUT_FRAGMENTREMOTEACCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_override, LAYOUT_FRAGMENTSCHEDULEOVERRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_settings, LAYOUT_FRAGMENTSCHEDULESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_template_info, LAYOUT_FRAGMENTSCHEDULETEMPLATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_templates, LAYOUT_FRAGMENTSCHEDULETEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_data, LAYOUT_FRAGMENTSELECTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_temperature, LAYOUT_FRAGMENTSETTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_menu, LAYOUT_FRAGMENTSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_components, LAYOUT_FRAGMENTSYSTEMCOMPONENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_mode, LAYOUT_FRAGMENTSYSTEMMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_target_humidity, LAYOUT_FRAGMENTTARGETHUMIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_settings, LAYOUT_FRAGMENTTEMPLATESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermostat_config, LAYOUT_FRAGMENTTHERMOSTATCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermostats, LAYOUT_FRAGMENTTHERMOSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_typed_messages, LAYOUT_FRAGMENTTYPEDMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unit_config, LAYOUT_FRAGMENTUNITCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    // The whatsnew layout name has underscores between its digits, so its tag literal is
    // layout/fragment_whatsnew_2_5_1_0, with _0 added after the last digit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whatsnew_2_5_1, LAYOUT_FRAGMENTWHATSNEW251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_hybrid, LAYOUT_FRAGMENTZONEHYBRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zones, LAYOUT_FRAGMENTZONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zones_config, LAYOUT_FRAGMENTZONESCONFIG);
    // This is the 85th put, which fills the SparseIntArray to its initial capacity without growing
    // it. All the puts run once, when the outer class is initialized, before any getDataBinder
    // call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_progress_bar, LAYOUT_TILEPROGRESSBAR);
  }

  /**
   * Builds the binding for a single root view. The lookup turns layoutId into an internal id. The
   * view's tag must then equal the literal for that layout, and only then is the BindingImpl
   * constructed with the given component and view. Each of the 85 internal ids has a case, so a
   * known id always ends in a returned binding or a thrown exception. Null comes back only for ids
   * that are not in the lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id with no put in the
    // static block yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids 1 to 85 are the only values stored in the table, so this test separates known layouts
    // from the 0 returned for a missing key. No put stores a negative value.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs. It is compared, not parsed, so its
      // required form is set by the literal in each case.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so the method stops with a
      // plain RuntimeException before reaching any case. An unknown layout with no tag skips this
      // check and returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one shape: compare the tag with layout/<name>_0, build the matching
      // binding if it matches, and throw otherwise. No case has a break, because both of its paths
      // leave the method.
      switch(localizedLayoutId) {
        // Example: a layoutId equal to R.layout.edit_phone_name_dialog maps to 1 and lands here. A
        // view tagged layout/edit_phone_name_dialog_0 yields an EditPhoneNameDialogBindingImpl.
        // Any other non-null tag ends in the exception below.
        case  LAYOUT_EDITPHONENAMEDIALOG: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply compares false instead of being cast. The code then falls through to
          // the exception.
          if ("layout/edit_phone_name_dialog_0".equals(tag)) {
            return new EditPhoneNameDialogBindingImpl(component, view);
          }
          // The message adds the received tag through string concatenation, which calls its
          // toString. The error therefore shows what the view carried, next to the layout it was
          // expected to match.
          throw new IllegalArgumentException("The tag for edit_phone_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        // Case 85 sits third in the switch, although its value is the largest. Java switch cases
        // match by value, so the order of the cases carries no meaning.
        case  LAYOUT_FRAGMENTACCOUNTOTHERNOTICES: {
          if ("layout/fragment_account_other_notices_0".equals(tag)) {
            return new FragmentAccountOtherNoticesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_other_notices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTOWNER: {
          if ("layout/fragment_account_owner_0".equals(tag)) {
            return new FragmentAccountOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTPRIVACYSTATEMENT: {
          if ("layout/fragment_account_privacy_statement_0".equals(tag)) {
            return new FragmentAccountPrivacyStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_privacy_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTTERMSANDPRIVACY: {
          if ("layout/fragment_account_terms_and_privacy_0".equals(tag)) {
            return new FragmentAccountTermsAndPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_terms_and_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTTERMSOFSERVICE: {
          if ("layout/fragment_account_terms_of_service_0".equals(tag)) {
            return new FragmentAccountTermsOfServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_terms_of_service is invalid. Received: " + tag);
        }
        // The two add-lite cases follow the rule for names that end in a digit: the literal is the
        // resource name with _0 added, giving names that end in _2_0 and _3_0.
        case  LAYOUT_FRAGMENTADDDAIKINLITE2: {
          if ("layout/fragment_add_daikin_lite_2_0".equals(tag)) {
            return new FragmentAddDaikinLite2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_daikin_lite_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDAIKINONELITE3: {
          if ("layout/fragment_add_daikin_one_lite_3_0".equals(tag)) {
            return new FragmentAddDaikinOneLite3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_daikin_one_lite_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEVENT: {
          if ("layout/fragment_add_event_0".equals(tag)) {
            return new FragmentAddEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDHOMELOCATION: {
          if ("layout/fragment_add_home_location_0".equals(tag)) {
            return new FragmentAddHomeLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_home_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTHERMOSTAT: {
          if ("layout/fragment_add_thermostat_0".equals(tag)) {
            return new FragmentAddThermostatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_thermostat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTHERMOSTATLITE: {
          if ("layout/fragment_add_thermostat_lite_0".equals(tag)) {
            return new FragmentAddThermostatLiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_thermostat_lite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADJUST: {
          if ("layout/fragment_adjust_0".equals(tag)) {
            return new FragmentAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRQUALITY: {
          if ("layout/fragment_air_quality_0".equals(tag)) {
            return new FragmentAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRQUALITYDETAILS: {
          if ("layout/fragment_air_quality_details_0".equals(tag)) {
            return new FragmentAirQualityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_quality_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRQUALITYSETTINGS: {
          if ("layout/fragment_air_quality_settings_0".equals(tag)) {
            return new FragmentAirQualitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_quality_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAWAY: {
          if ("layout/fragment_away_0".equals(tag)) {
            return new FragmentAwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_away is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCULATEAIR: {
          if ("layout/fragment_circulate_air_0".equals(tag)) {
            return new FragmentCirculateAirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circulate_air is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMFORT: {
          if ("layout/fragment_comfort_0".equals(tag)) {
            return new FragmentComfortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comfort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURATIONSETTINGS: {
          if ("layout/fragment_configuration_settings_0".equals(tag)) {
            return new FragmentConfigurationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configuration_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGUREWIFI: {
          if ("layout/fragment_configure_wifi_0".equals(tag)) {
            return new FragmentConfigureWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure_wifi is invalid. Received: " + tag);
        }
        // The wifi2 and wifi3 literals differ from the plain wifi literal only before the _0
        // suffix. equals needs the whole string to match, so a view tagged for one of the three
        // never passes another's check.
        case  LAYOUT_FRAGMENTCONFIGUREWIFI2: {
          if ("layout/fragment_configure_wifi2_0".equals(tag)) {
            return new FragmentConfigureWifi2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure_wifi2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGUREWIFI3: {
          if ("layout/fragment_configure_wifi3_0".equals(tag)) {
            return new FragmentConfigureWifi3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure_wifi3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMACCOUNT: {
          if ("layout/fragment_confirm_account_0".equals(tag)) {
            return new FragmentConfirmAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPASSWORD: {
          if ("layout/fragment_confirm_password_0".equals(tag)) {
            return new FragmentConfirmPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTTOTHERMOSTAT: {
          if ("layout/fragment_connect_to_thermostat_0".equals(tag)) {
            return new FragmentConnectToThermostatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_to_thermostat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTEDDEVICES: {
          if ("layout/fragment_connected_devices_0".equals(tag)) {
            return new FragmentConnectedDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTEDTHERMOSTATLITE: {
          if ("layout/fragment_connected_thermostat_lite_0".equals(tag)) {
            return new FragmentConnectedThermostatLiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_thermostat_lite is invalid. Received: " + tag);
        }
        // The literal here ends in thermostati_0. A view inflated from the thermostat_lite layout
        // carries a different tag and is rejected by this case.
        case  LAYOUT_FRAGMENTCONNECTEDTHERMOSTATI: {
          if ("layout/fragment_connected_thermostati_0".equals(tag)) {
            return new FragmentConnectedThermostatiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_thermostati is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYDAY: {
          if ("layout/fragment_copy_day_0".equals(tag)) {
            return new FragmentCopyDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALERCONTACT: {
          if ("layout/fragment_dealer_contact_0".equals(tag)) {
            return new FragmentDealerContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dealer_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGMODIFYEMAILADDRESS: {
          if ("layout/fragment_dialog_modify_email_address_0".equals(tag)) {
            return new FragmentDialogModifyEmailAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_modify_email_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDURATION: {
          if ("layout/fragment_duration_0".equals(tag)) {
            return new FragmentDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITACCOUNTOWNER: {
          if ("layout/fragment_edit_account_owner_0".equals(tag)) {
            return new FragmentEditAccountOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_account_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITADDRESS: {
          if ("layout/fragment_edit_address_0".equals(tag)) {
            return new FragmentEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITEVENT: {
          if ("layout/fragment_edit_event_0".equals(tag)) {
            return new FragmentEditEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPHONENAME: {
          if ("layout/fragment_edit_phone_name_0".equals(tag)) {
            return new FragmentEditPhoneNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_phone_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSCHEDULE: {
          if ("layout/fragment_edit_schedule_0".equals(tag)) {
            return new FragmentEditScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEFFICIENCY: {
          if ("layout/fragment_efficiency_0".equals(tag)) {
            return new FragmentEfficiencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_efficiency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOFENCERANGE: {
          if ("layout/fragment_geofence_range_0".equals(tag)) {
            return new FragmentGeofenceRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geofence_range is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOFENCINGDEVICE: {
          if ("layout/fragment_geofencing_device_0".equals(tag)) {
            return new FragmentGeofencingDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geofencing_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOFENCINGDEVICES: {
          if ("layout/fragment_geofencing_devices_0".equals(tag)) {
            return new FragmentGeofencingDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geofencing_devices is invalid. Received: " + tag);
        }
        // The tag literal keeps the resource name's spelling. It must stay identical to the
        // matching key in InnerLayoutIdLookup, because getLayoutId reads that key to map a tag
        // back to this layout.
        case  LAYOUT_FRAGMENTHOMEINEGRATION: {
          if ("layout/fragment_home_inegration_0".equals(tag)) {
            return new FragmentHomeInegrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_inegration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMES: {
          if ("layout/fragment_homes_0".equals(tag)) {
            return new FragmentHomesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDOOR: {
          if ("layout/fragment_indoor_0".equals(tag)) {
            return new FragmentIndoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indoor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINEGRATIONTOKEN: {
          if ("layout/fragment_inegration_token_0".equals(tag)) {
            return new FragmentInegrationTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inegration_token is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRATIONTOKENTERMS: {
          if ("layout/fragment_integration_token_terms_0".equals(tag)) {
            return new FragmentIntegrationTokenTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integration_token_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONSETTINGS: {
          if ("layout/fragment_location_settings_0".equals(tag)) {
            return new FragmentLocationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // The three numbered login variants follow. Their literals share a prefix, and the s2 and
        // se2 forms differ by one letter, which equals still tells apart.
        case  LAYOUT_FRAGMENTLOGIN3B2: {
          if ("layout/fragment_login3b2_0".equals(tag)) {
            return new FragmentLogin3b2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login3b2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN3S2: {
          if ("layout/fragment_login3s2_0".equals(tag)) {
            return new FragmentLogin3s2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login3s2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN3SE2: {
          if ("layout/fragment_login3se2_0".equals(tag)) {
            return new FragmentLogin3se2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login3se2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESETTINGS: {
          if ("layout/fragment_message_settings_0".equals(tag)) {
            return new FragmentMessageSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENAPI: {
          if ("layout/fragment_open_api_0".equals(tag)) {
            return new FragmentOpenApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_api is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENAPIINEGRATION: {
          if ("layout/fragment_open_api_inegration_0".equals(tag)) {
            return new FragmentOpenApiInegrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_api_inegration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONS: {
          if ("layout/fragment_permissions_0".equals(tag)) {
            return new FragmentPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERSCONFIG: {
          if ("layout/fragment_reminders_config_0".equals(tag)) {
            return new FragmentRemindersConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEACCESS: {
          if ("layout/fragment_remote_access_0".equals(tag)) {
            return new FragmentRemoteAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_access is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEACCESSITEM: {
          if ("layout/fragment_remote_access_item_0".equals(tag)) {
            return new FragmentRemoteAccessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_access_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEOVERRIDE: {
          if ("layout/fragment_schedule_override_0".equals(tag)) {
            return new FragmentScheduleOverrideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_override is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULESETTINGS: {
          if ("layout/fragment_schedule_settings_0".equals(tag)) {
            return new FragmentScheduleSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULETEMPLATEINFO: {
          if ("layout/fragment_schedule_template_info_0".equals(tag)) {
            return new FragmentScheduleTemplateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_template_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULETEMPLATES: {
          if ("layout/fragment_schedule_templates_0".equals(tag)) {
            return new FragmentScheduleTemplatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_templates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTDATA: {
          if ("layout/fragment_select_data_0".equals(tag)) {
            return new FragmentSelectDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTEMPERATURE: {
          if ("layout/fragment_set_temperature_0".equals(tag)) {
            return new FragmentSetTemperatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_temperature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSMENU: {
          if ("layout/fragment_settings_menu_0".equals(tag)) {
            return new FragmentSettingsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMCOMPONENTS: {
          if ("layout/fragment_system_components_0".equals(tag)) {
            return new FragmentSystemComponentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_components is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMMODE: {
          if ("layout/fragment_system_mode_0".equals(tag)) {
            return new FragmentSystemModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTARGETHUMIDITY: {
          if ("layout/fragment_target_humidity_0".equals(tag)) {
            return new FragmentTargetHumidityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_target_humidity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATESETTINGS: {
          if ("layout/fragment_template_settings_0".equals(tag)) {
            return new FragmentTemplateSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHERMOSTATCONFIG: {
          if ("layout/fragment_thermostat_config_0".equals(tag)) {
            return new FragmentThermostatConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thermostat_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHERMOSTATS: {
          if ("layout/fragment_thermostats_0".equals(tag)) {
            return new FragmentThermostatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thermostats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPEDMESSAGES: {
          if ("layout/fragment_typed_messages_0".equals(tag)) {
            return new FragmentTypedMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_typed_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITCONFIG: {
          if ("layout/fragment_unit_config_0".equals(tag)) {
            return new FragmentUnitConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // Example of the suffix rule: the resource fragment_whatsnew_2_5_1 gives the tag
        // layout/fragment_whatsnew_2_5_1_0. A tag of layout/fragment_whatsnew_2_5_1, without the
        // _0, fails this check.
        case  LAYOUT_FRAGMENTWHATSNEW251: {
          if ("layout/fragment_whatsnew_2_5_1_0".equals(tag)) {
            return new FragmentWhatsnew251BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsnew_2_5_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZONEHYBRID: {
          if ("layout/fragment_zone_hybrid_0".equals(tag)) {
            return new FragmentZoneHybridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zone_hybrid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZONES: {
          if ("layout/fragment_zones_0".equals(tag)) {
            return new FragmentZonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zones is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZONESCONFIG: {
          if ("layout/fragment_zones_config_0".equals(tag)) {
            return new FragmentZonesConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zones_config is invalid. Received: " + tag);
        }
        // This is the last of the 85 cases. With it, every positive value the lookup can return
        // has a case, so control never leaves the switch for a known layout.
        case  LAYOUT_TILEPROGRESSBAR: {
          if ("layout/tile_progress_bar_0".equals(tag)) {
            return new TileProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tile_progress_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when layoutId is not one of the 85 layouts
    // put into the table.
    return null;
  }

  /**
   * Overload that takes an array of root views instead of one. It uses the same lookup and tag
   * rule as the single-view method, but its switch holds no cases, so every call that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps the views[0] access
    // below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 for an unknown layoutId, and a value from 1 to
    // 85 for a known one.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are not touched here.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws a
      // RuntimeException. For an unknown layout, this check is never reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control leaves the switch at once for every known id and reaches the final
      // return. A known layout with a tagged first view therefore also gives null.
      switch(localizedLayoutId) {
      }
    }
    // Returned for a null or empty array, for an unknown layout, and for a known layout whose
    // first view has a tag.
    return null;
  }

  /**
   * Maps a root view's tag string back to its layout resource id through InnerLayoutIdLookup, the
   * reverse of the tag checks in getDataBinder. Example: layout/fragment_login_0 yields
   * R.layout.fragment_login. A tag without the _0 suffix, an unlisted tag, or null yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, but none is stored, so looking up null would also give 0. The
    // guard returns that result without touching the map or initializing the nested class.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and fills its map,
    // so the table costs nothing until a tag is first looked up. The value is kept boxed because a
    // missing key returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing null would throw a NullPointerException, so a missing tag becomes 0 before
    // unboxing. 0 is not a valid resource id, and it matches the 0 that the sparse lookup gives
    // for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small binding id into its property name through InnerBrLookup. Example: 24 gives
   * viewModel and 0 gives _all. Any id outside 0 to 24 gives null, since SparseArray.get returns
   * null for a missing key and no default is applied here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys runs its static block, so the 25 names are stored on
    // the first conversion and reused on every later one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new list holding a new instance of
   * the base adapters mapper, so callers never share a list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows, so the list never grows while it is being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one.
    // Importing it would clash with the DataBinderMapperImpl declared in this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the binding-id names in a nested class, so they are built only when convertBrIdToString
   * first reads sKeys, not when the outer class loads. Because the class is private, only this
   * file can reach it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 25 equals the number of puts, keys 0 through 24, so the array is filled without
     * growing. The keys are contiguous, so every id in that range has a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Key 0 is named _all. Keys 1 to 24 each name one property, assigned in ascending order of
      // the names.
      sKeys.put(0, "_all");
      // Keys go in ascending order, so each put lands after the current largest key in
      // SparseArray's sorted storage instead of shifting earlier entries.
      sKeys.put(1, "action");
      sKeys.put(2, "actionName");
      sKeys.put(3, "blankFields");
      // confirmPassword takes 4 and confirmationCode takes 5. The names are ordered by character
      // code, and uppercase P sorts before lowercase a.
      sKeys.put(4, "confirmPassword");
      sKeys.put(5, "confirmationCode");
      sKeys.put(6, "confirmationCodeValid");
      sKeys.put(7, "dayName");
      sKeys.put(8, "email");
      sKeys.put(9, "emailBlank");
      sKeys.put(10, "emailError");
      sKeys.put(11, "eventName");
      sKeys.put(12, "formattedTemp");
      sKeys.put(13, "formattedTime");
      sKeys.put(14, "newPassword");
      sKeys.put(15, "passwordBlank");
      sKeys.put(16, "passwordError");
      // pinCode and pinCodeValid take 17 and 18. A name that is a prefix of another sorts first,
      // so the shorter name gets the lower id.
      sKeys.put(17, "pinCode");
      sKeys.put(18, "pinCodeValid");
      sKeys.put(19, "resendCodeEnabled");
      sKeys.put(20, "resendCodeText");
      sKeys.put(21, "scheduleOverride");
      sKeys.put(22, "scheduleTemplate");
      sKeys.put(23, "valid");
      // viewModel comes last in that order and takes the highest key, 24, which is the capacity
      // minus one.
      sKeys.put(24, "viewModel");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId, and is initialized only on the first such
   * lookup. Its 85 keys are the same literals that the cases of getDataBinder compare with, so a
   * tag accepted there maps back here to the layout it was checked against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 85 up to a table of 128, whose resize threshold is 0.75 × 128
     * = 96. Since 85 entries stay below that threshold, filling the map never resizes it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Keys are the full tag text, including the layout/ prefix and the _0 suffix. Values use the
      // fully qualified R class, which is the same class as the plain R in the outer table, since
      // both resolve within this package.
      sKeys.put("layout/edit_phone_name_dialog_0", com.lorravan.daikinonehome.R.layout.edit_phone_name_dialog);
      sKeys.put("layout/fragment_account_0", com.lorravan.daikinonehome.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_other_notices_0", com.lorravan.daikinonehome.R.layout.fragment_account_other_notices);
      sKeys.put("layout/fragment_account_owner_0", com.lorravan.daikinonehome.R.layout.fragment_account_owner);
      sKeys.put("layout/fragment_account_privacy_statement_0", com.lorravan.daikinonehome.R.layout.fragment_account_privacy_statement);
      sKeys.put("layout/fragment_account_terms_and_privacy_0", com.lorravan.daikinonehome.R.layout.fragment_account_terms_and_privacy);
      sKeys.put("layout/fragment_account_terms_of_service_0", com.lorravan.daikinonehome.R.layout.fragment_account_terms_of_service);
      sKeys.put("layout/fragment_add_daikin_lite_2_0", com.lorravan.daikinonehome.R.layout.fragment_add_daikin_lite_2);
      sKeys.put("layout/fragment_add_daikin_one_lite_3_0", com.lorravan.daikinonehome.R.layout.fragment_add_daikin_one_lite_3);
      sKeys.put("layout/fragment_add_event_0", com.lorravan.daikinonehome.R.layout.fragment_add_event);
      sKeys.put("layout/fragment_add_home_location_0", com.lorravan.daikinonehome.R.layout.fragment_add_home_location);
      sKeys.put("layout/fragment_add_thermostat_0", com.lorravan.daikinonehome.R.layout.fragment_add_thermostat);
      sKeys.put("layout/fragment_add_thermostat_lite_0", com.lorravan.daikinonehome.R.layout.fragment_add_thermostat_lite);
      sKeys.put("layout/fragment_adjust_0", com.lorravan.daikinonehome.R.layout.fragment_adjust);
      sKeys.put("layout/fragment_air_quality_0", com.lorravan.daikinonehome.R.layout.fragment_air_quality);
      sKeys.put("layout/fragment_air_quality_details_0", com.lorravan.daikinonehome.R.layout.fragment_air_quality_details);
      sKeys.put("layout/fragment_air_quality_settings_0", com.lorravan.daikinonehome.R.layout.fragment_air_quality_settings);
      sKeys.put("layout/fragment_away_0", com.lorravan.daikinonehome.R.layout.fragment_away);
      sKeys.put("layout/fragment_change_password_0", com.lorravan.daikinonehome.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_circulate_air_0", com.lorravan.daikinonehome.R.layout.fragment_circulate_air);
      sKeys.put("layout/fragment_comfort_0", com.lorravan.daikinonehome.R.layout.fragment_comfort);
      sKeys.put("layout/fragment_configuration_settings_0", com.lorravan.daikinonehome.R.layout.fragment_configuration_settings);
      sKeys.put("layout/fragment_configure_wifi_0", com.lorravan.daikinonehome.R.layout.fragment_configure_wifi);
      sKeys.put("layout/fragment_configure_wifi2_0", com.lorravan.daikinonehome.R.layout.fragment_configure_wifi2);
      sKeys.put("layout/fragment_configure_wifi3_0", com.lorravan.daikinonehome.R.layout.fragment_configure_wifi3);
      sKeys.put("layout/fragment_confirm_account_0", com.lorravan.daikinonehome.R.layout.fragment_confirm_account);
      sKeys.put("layout/fragment_confirm_password_0", com.lorravan.daikinonehome.R.layout.fragment_confirm_password);
      sKeys.put("layout/fragment_connect_to_thermostat_0", com.lorravan.daikinonehome.R.layout.fragment_connect_to_thermostat);
      sKeys.put("layout/fragment_connected_devices_0", com.lorravan.daikinonehome.R.layout.fragment_connected_devices);
      sKeys.put("layout/fragment_connected_thermostat_lite_0", com.lorravan.daikinonehome.R.layout.fragment_connected_thermostat_lite);
      sKeys.put("layout/fragment_connected_thermostati_0", com.lorravan.daikinonehome.R.layout.fragment_connected_thermostati);
      sKeys.put("layout/fragment_copy_day_0", com.lorravan.daikinonehome.R.layout.fragment_copy_day);
      sKeys.put("layout/fragment_dealer_contact_0", com.lorravan.daikinonehome.R.layout.fragment_dealer_contact);
      sKeys.put("layout/fragment_dialog_modify_email_address_0", com.lorravan.daikinonehome.R.layout.fragment_dialog_modify_email_address);
      sKeys.put("layout/fragment_duration_0", com.lorravan.daikinonehome.R.layout.fragment_duration);
      sKeys.put("layout/fragment_edit_account_owner_0", com.lorravan.daikinonehome.R.layout.fragment_edit_account_owner);
      sKeys.put("layout/fragment_edit_address_0", com.lorravan.daikinonehome.R.layout.fragment_edit_address);
      sKeys.put("layout/fragment_edit_event_0", com.lorravan.daikinonehome.R.layout.fragment_edit_event);
      sKeys.put("layout/fragment_edit_phone_name_0", com.lorravan.daikinonehome.R.layout.fragment_edit_phone_name);
      sKeys.put("layout/fragment_edit_schedule_0", com.lorravan.daikinonehome.R.layout.fragment_edit_schedule);
      sKeys.put("layout/fragment_efficiency_0", com.lorravan.daikinonehome.R.layout.fragment_efficiency);
      sKeys.put("layout/fragment_forgot_password_0", com.lorravan.daikinonehome.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_geofence_range_0", com.lorravan.daikinonehome.R.layout.fragment_geofence_range);
      sKeys.put("layout/fragment_geofencing_device_0", com.lorravan.daikinonehome.R.layout.fragment_geofencing_device);
      sKeys.put("layout/fragment_geofencing_devices_0", com.lorravan.daikinonehome.R.layout.fragment_geofencing_devices);
      sKeys.put("layout/fragment_home_inegration_0", com.lorravan.daikinonehome.R.layout.fragment_home_inegration);
      sKeys.put("layout/fragment_homes_0", com.lorravan.daikinonehome.R.layout.fragment_homes);
      sKeys.put("layout/fragment_indoor_0", com.lorravan.daikinonehome.R.layout.fragment_indoor);
      sKeys.put("layout/fragment_inegration_token_0", com.lorravan.daikinonehome.R.layout.fragment_inegration_token);
      sKeys.put("layout/fragment_integration_token_terms_0", com.lorravan.daikinonehome.R.layout.fragment_integration_token_terms);
      sKeys.put("layout/fragment_location_settings_0", com.lorravan.daikinonehome.R.layout.fragment_location_settings);
      sKeys.put("layout/fragment_login_0", com.lorravan.daikinonehome.R.layout.fragment_login);
      // The login variant keys map to four distinct resource ids. getLayoutId tells them apart by
      // the full string, not by a prefix.
      sKeys.put("layout/fragment_login3b2_0", com.lorravan.daikinonehome.R.layout.fragment_login3b2);
      sKeys.put("layout/fragment_login3s2_0", com.lorravan.daikinonehome.R.layout.fragment_login3s2);
      sKeys.put("layout/fragment_login3se2_0", com.lorravan.daikinonehome.R.layout.fragment_login3se2);
      sKeys.put("layout/fragment_message_settings_0", com.lorravan.daikinonehome.R.layout.fragment_message_settings);
      sKeys.put("layout/fragment_messages_0", com.lorravan.daikinonehome.R.layout.fragment_messages);
      sKeys.put("layout/fragment_open_api_0", com.lorravan.daikinonehome.R.layout.fragment_open_api);
      sKeys.put("layout/fragment_open_api_inegration_0", com.lorravan.daikinonehome.R.layout.fragment_open_api_inegration);
      sKeys.put("layout/fragment_permissions_0", com.lorravan.daikinonehome.R.layout.fragment_permissions);
      sKeys.put("layout/fragment_reminders_config_0", com.lorravan.daikinonehome.R.layout.fragment_reminders_config);
      sKeys.put("layout/fragment_remote_access_0", com.lorravan.daikinonehome.R.layout.fragment_remote_access);
      sKeys.put("layout/fragment_remote_access_item_0", com.lorravan.daikinonehome.R.layout.fragment_remote_access_item);
      sKeys.put("layout/fragment_schedule_0", com.lorravan.daikinonehome.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_schedule_override_0", com.lorravan.daikinonehome.R.layout.fragment_schedule_override);
      sKeys.put("layout/fragment_schedule_settings_0", com.lorravan.daikinonehome.R.layout.fragment_schedule_settings);
      sKeys.put("layout/fragment_schedule_template_info_0", com.lorravan.daikinonehome.R.layout.fragment_schedule_template_info);
      sKeys.put("layout/fragment_schedule_templates_0", com.lorravan.daikinonehome.R.layout.fragment_schedule_templates);
      sKeys.put("layout/fragment_select_data_0", com.lorravan.daikinonehome.R.layout.fragment_select_data);
      sKeys.put("layout/fragment_set_temperature_0", com.lorravan.daikinonehome.R.layout.fragment_set_temperature);
      sKeys.put("layout/fragment_settings_menu_0", com.lorravan.daikinonehome.R.layout.fragment_settings_menu);
      sKeys.put("layout/fragment_system_components_0", com.lorravan.daikinonehome.R.layout.fragment_system_components);
      sKeys.put("layout/fragment_system_mode_0", com.lorravan.daikinonehome.R.layout.fragment_system_mode);
      sKeys.put("layout/fragment_target_humidity_0", com.lorravan.daikinonehome.R.layout.fragment_target_humidity);
      sKeys.put("layout/fragment_template_settings_0", com.lorravan.daikinonehome.R.layout.fragment_template_settings);
      sKeys.put("layout/fragment_thermostat_config_0", com.lorravan.daikinonehome.R.layout.fragment_thermostat_config);
      sKeys.put("layout/fragment_thermostats_0", com.lorravan.daikinonehome.R.layout.fragment_thermostats);
      sKeys.put("layout/fragment_typed_messages_0", com.lorravan.daikinonehome.R.layout.fragment_typed_messages);
      sKeys.put("layout/fragment_unit_config_0", com.lorravan.daikinonehome.R.layout.fragment_unit_config);
      sKeys.put("layout/fragment_webview_0", com.lorravan.daikinonehome.R.layout.fragment_webview);
      sKeys.put("layout/fragment_whatsnew_2_5_1_0", com.lorravan.daikinonehome.R.layout.fragment_whatsnew_2_5_1);
      sKeys.put("layout/fragment_zone_hybrid_0", com.lorravan.daikinonehome.R.layout.fragment_zone_hybrid);
      sKeys.put("layout/fragment_zones_0", com.lorravan.daikinonehome.R.layout.fragment_zones);
      sKeys.put("layout/fragment_zones_config_0", com.lorravan.daikinonehome.R.layout.fragment_zones_config);
      // This is the 85th entry, which stays under the resize threshold noted above. A later put
      // with an existing key would replace its value and leave the entry count unchanged.
      sKeys.put("layout/tile_progress_bar_0", com.lorravan.daikinonehome.R.layout.tile_progress_bar);
    }
  }
}
