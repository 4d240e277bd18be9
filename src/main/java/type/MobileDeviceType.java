/*
 * Enum with one constant, android, kept lowercase as declared.
 */
package type;

public enum MobileDeviceType {
  android
}
