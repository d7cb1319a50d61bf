package com.zenmeren.controlganadero.bluetooth.data

/**
 * Each id is a single bit (bits 13 and 16 to 23), so values can be OR-combined into one mask and
 * tested with AND. For example, AUDIO or TELEPHONY gives 2097152 + 4194304 = 6291456.
 */
enum class BluetoothServiceType(val id: Int) : ITypeWithFilter<BluetoothServiceType> {
  /**
   * Indicates a limited service class.
   * The service class of this device is in a mode providing temporarily services to unpaired
   * devices for a limited period of time (typically, up to a minute in most cases).
   */
  LIMITED_DISCOVERABILITY(0x0001 shl 13), //8192

  /**
   * Indicates a positioning service class.
   * The service class of this device is providing information based on location.
   * Ex: Global Positioning Systems (GPS).
   */
  POSITIONING(0x0001 shl 16), //65536

  /**
   * Indicates a networking service class.
   * The service class of this device is acting as a LAN Access (local network interface) or
   * Ad-hoc device.
   */
  NETWORKING(0x0001 shl 17), //131072

  /**
   * Indicates a rendering service class.
   * The service class provides services that are related to rendering.
   * Ex: printers and displays.
   */

  RENDER(0x0001 shl 18), //262144

  /**
   * Indicates a capturing service class.
   * The service class of this device provides services that are related to capturing.
   * Ex: image and video scanners for capturing data.
   */
  CAPTURE(0x0001 shl 19), //524288

  /**
   * Indicates an object transfer service class.
   * The service class of this device provides object transfer services.
   * Ex: facsimile machines and duplicating machines.
   */
  OBJECT_TRANSFER(0x0001 shl 20), //1048576

  /**
   * Indicates an audio service class.
   * The service class of this device is providing or receiving audio.
   * Ex: speaker, microphone, or headset services.
   */
  AUDIO(0x0001 shl 21), //2097152

  /**
   * Indicates a telephony service class.
   * The service class of this device is providing telephony services.
   * Ex: cordless telephony and modems.
   */
  TELEPHONY(0x0001 shl 22), //4194304

  /**
   * Indicates an information service class.
   * The service class of this device provides information.
   * Ex: WEB servers and WAP servers.
   */
  INFORMATION(0x0001 shl 23); //8388608

  /**
   * Both lists are empty, so isAllowed() returns false for every value of this enum.
   */
  override val blacklist: List<BluetoothServiceType> = listOf()
  override val whitelist: List<BluetoothServiceType> = listOf()
}
