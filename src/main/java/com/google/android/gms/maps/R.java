package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int ambientEnabled = 2130968626;
    public static int backgroundColor = 2130968650;
    public static int cameraBearing = 2130968718;
    public static int cameraMaxZoomPreference = 2130968719;
    public static int cameraMinZoomPreference = 2130968720;
    public static int cameraTargetLat = 2130968721;
    public static int cameraTargetLng = 2130968722;
    public static int cameraTilt = 2130968723;
    public static int cameraZoom = 2130968724;
    public static int latLngBoundsNorthEastLatitude = 2130969151;
    public static int latLngBoundsNorthEastLongitude = 2130969152;
    public static int latLngBoundsSouthWestLatitude = 2130969153;
    public static int latLngBoundsSouthWestLongitude = 2130969154;
    public static int liteMode = 2130969250;
    public static int mapColorScheme = 2130969255;
    public static int mapId = 2130969256;
    public static int mapType = 2130969257;
    public static int uiCompass = 2130969715;
    public static int uiMapToolbar = 2130969716;
    public static int uiRotateGestures = 2130969717;
    public static int uiScrollGestures = 2130969718;
    public static int uiScrollGesturesDuringRotateOrZoom = 2130969719;
    public static int uiTiltGestures = 2130969720;
    public static int uiZoomControls = 2130969721;
    public static int uiZoomGestures = 2130969722;
    public static int useViewLifecycle = 2130969726;
    public static int zOrderOnTop = 2130969758;
  }

  public static final class id {
    private id() {}

    public static int dark = 2131296435;
    public static int follow_system = 2131296509;
    public static int hybrid = 2131296532;
    public static int light = 2131296559;
    public static int none = 2131296640;
    public static int normal = 2131296641;
    public static int satellite = 2131296693;
    public static int terrain = 2131296773;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] MapAttrs = {2130968626, 2130968650, 2130968718, 2130968719, 2130968720, 2130968721,
        2130968722, 2130968723, 2130968724, 2130969151, 2130969152, 2130969153, 2130969154, 2130969250,
        2130969255, 2130969256, 2130969257, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719,
        2130969720, 2130969721, 2130969722, 2130969726, 2130969758};
    public static int MapAttrs_ambientEnabled;
    public static int MapAttrs_backgroundColor = 1;
    public static int MapAttrs_cameraBearing = 2;
    public static int MapAttrs_cameraMaxZoomPreference = 3;
    public static int MapAttrs_cameraMinZoomPreference = 4;
    public static int MapAttrs_cameraTargetLat = 5;
    public static int MapAttrs_cameraTargetLng = 6;
    public static int MapAttrs_cameraTilt = 7;
    public static int MapAttrs_cameraZoom = 8;
    public static int MapAttrs_latLngBoundsNorthEastLatitude = 9;
    public static int MapAttrs_latLngBoundsNorthEastLongitude = 10;
    public static int MapAttrs_latLngBoundsSouthWestLatitude = 11;
    public static int MapAttrs_latLngBoundsSouthWestLongitude = 12;
    public static int MapAttrs_liteMode = 13;
    public static int MapAttrs_mapColorScheme = 14;
    public static int MapAttrs_mapId = 15;
    public static int MapAttrs_mapType = 16;
    public static int MapAttrs_uiCompass = 17;
    public static int MapAttrs_uiMapToolbar = 18;
    public static int MapAttrs_uiRotateGestures = 19;
    public static int MapAttrs_uiScrollGestures = 20;
    public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
    public static int MapAttrs_uiTiltGestures = 22;
    public static int MapAttrs_uiZoomControls = 23;
    public static int MapAttrs_uiZoomGestures = 24;
    public static int MapAttrs_useViewLifecycle = 25;
    public static int MapAttrs_zOrderOnTop = 26;
  }
}
