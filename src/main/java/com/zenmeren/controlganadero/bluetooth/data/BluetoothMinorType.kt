/*
 * Wraps Android's BluetoothClass device codes, plus a few peripheral and uncategorized codes
 * defined locally, in one enum that implements the shared ITypeWithFilter allow and deny contract.
 * Each constant only stores its integer id. The filter lists are getters that return fixed lists,
 * identical for every constant. The discovery receiver calls isAllowed() on a device's minorType
 * when it decides whether to report that device.
 */
package com.zenmeren.controlganadero.bluetooth.data

import android.bluetooth.BluetoothClass

/**
 * Constant to define values for Peripheral minor types that is not defined in -> [BluetoothClass.Device]
 */
private const val ID_PERIPHERAL_NON_KEYBOARD_NON_POINTING = 0x0500
/**
 * Keyboard adds 0x40 on top of the peripheral base 0x0500, giving 0x0540.
 */
private const val ID_PERIPHERAL_KEYBOARD = 0x0540
/**
 * Pointing adds 0x80 instead: 0x0500 + 0x80 = 0x0580.
 */
private const val ID_PERIPHERAL_POINTING = 0x0580
/**
 * Combines both offsets: 0x0500 + 0x40 + 0x80 = 0x05C0, so a combined device matches neither the
 * keyboard-only value nor the pointing-only value.
 */
private const val ID_PERIPHERAL_KEYBOARD_POINTING = 0x05C0

/**
 * Constant to define the minor type when the native type is -> [BluetoothClass.Device.Major.UNCATEGORIZED]
 */
private const val ID_UNCATEGORIZED = 0x0000

/**
 * Enumerated class to describe the Minor types for a Bluetooth Device.
 *
 * @property id: Original code for the class.
 */
enum class BluetoothMinorType(val id: Int): ITypeWithFilter<BluetoothMinorType> {
    /**
     * Ids from here through the health entries are taken unchanged from BluetoothClass.Device, so
     * these constants carry the platform values as they are.
     */
    COMPUTER_UNCATEGORIZED(BluetoothClass.Device.COMPUTER_UNCATEGORIZED),
    COMPUTER_DESKTOP(BluetoothClass.Device.COMPUTER_DESKTOP),
    COMPUTER_SERVER(BluetoothClass.Device.COMPUTER_SERVER),
    COMPUTER_LAPTOP(BluetoothClass.Device.COMPUTER_LAPTOP),
    COMPUTER_HANDHELD_PC_PDA(BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA),
    COMPUTER_PALM_SIZE_PC_PDA(BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA),
    COMPUTER_WEARABLE(BluetoothClass.Device.COMPUTER_WEARABLE),
    PHONE_UNCATEGORIZED(BluetoothClass.Device.PHONE_UNCATEGORIZED),
    PHONE_CELLULAR(BluetoothClass.Device.PHONE_CELLULAR),
    PHONE_CORDLESS(BluetoothClass.Device.PHONE_CORDLESS),
    PHONE_SMART(BluetoothClass.Device.PHONE_SMART),
    PHONE_MODEM_OR_GATEWAY(BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY),
    PHONE_ISDN(BluetoothClass.Device.PHONE_ISDN),
    AUDIO_VIDEO_UNCATEGORIZED(BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED),
    AUDIO_VIDEO_WEARABLE_HEADSET(BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET),
    AUDIO_VIDEO_HANDSFREE(BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE),
    AUDIO_VIDEO_MICROPHONE(BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE),
    AUDIO_VIDEO_LOUDSPEAKER(BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER),
    AUDIO_VIDEO_HEADPHONES(BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES),
    AUDIO_VIDEO_PORTABLE_AUDIO(BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO),
    AUDIO_VIDEO_CAR_AUDIO(BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO),
    AUDIO_VIDEO_SET_TOP_BOX(BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX),
    AUDIO_VIDEO_HIFI_AUDIO(BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO),
    AUDIO_VIDEO_VCR(BluetoothClass.Device.AUDIO_VIDEO_VCR),
    AUDIO_VIDEO_VIDEO_CAMERA(BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA),
    AUDIO_VIDEO_CAMCORDER(BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER),
    AUDIO_VIDEO_VIDEO_MONITOR(BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR),
    AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER(BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER),
    AUDIO_VIDEO_VIDEO_CONFERENCING(BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING),
    AUDIO_VIDEO_VIDEO_GAMING_TOY(BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY),
    WEARABLE_UNCATEGORIZED(BluetoothClass.Device.WEARABLE_UNCATEGORIZED),
    WEARABLE_WRIST_WATCH(BluetoothClass.Device.WEARABLE_WRIST_WATCH),
    WEARABLE_PAGER(BluetoothClass.Device.WEARABLE_PAGER),
    WEARABLE_JACKET(BluetoothClass.Device.WEARABLE_JACKET),
    WEARABLE_HELMET(BluetoothClass.Device.WEARABLE_HELMET),
    WEARABLE_GLASSES(BluetoothClass.Device.WEARABLE_GLASSES),
    TOY_UNCATEGORIZED(BluetoothClass.Device.TOY_UNCATEGORIZED),
    TOY_ROBOT(BluetoothClass.Device.TOY_ROBOT),
    TOY_VEHICLE(BluetoothClass.Device.TOY_VEHICLE),
    TOY_DOLL_ACTION_FIGURE(BluetoothClass.Device.TOY_DOLL_ACTION_FIGURE),
    TOY_CONTROLLER(BluetoothClass.Device.TOY_CONTROLLER),
    TOY_GAME(BluetoothClass.Device.TOY_GAME),
    /**
     * The single entry named in the deny list below.
     */
    HEALTH_UNCATEGORIZED(BluetoothClass.Device.HEALTH_UNCATEGORIZED),
    HEALTH_BLOOD_PRESSURE(BluetoothClass.Device.HEALTH_BLOOD_PRESSURE),
    HEALTH_THERMOMETER(BluetoothClass.Device.HEALTH_THERMOMETER),
    HEALTH_WEIGHING(BluetoothClass.Device.HEALTH_WEIGHING),
    HEALTH_GLUCOSE(BluetoothClass.Device.HEALTH_GLUCOSE),
    HEALTH_PULSE_OXIMETER(BluetoothClass.Device.HEALTH_PULSE_OXIMETER),
    HEALTH_PULSE_RATE(BluetoothClass.Device.HEALTH_PULSE_RATE),
    HEALTH_DATA_DISPLAY(BluetoothClass.Device.HEALTH_DATA_DISPLAY),
    /**
     * From here on, ids come from this file's private constants rather than from the platform
     * class.
     */
    PERIPHERAL_NON_KEYBOARD_NON_POINTING(ID_PERIPHERAL_NON_KEYBOARD_NON_POINTING),
    PERIPHERAL_KEYBOARD(ID_PERIPHERAL_KEYBOARD),
    PERIPHERAL_POINTING(ID_PERIPHERAL_POINTING),
    PERIPHERAL_KEYBOARD_POINTING(ID_PERIPHERAL_KEYBOARD_POINTING),
    /**
     * Takes the local 0x0000 constant, so its id is zero.
     */
    UNCATEGORIZED(ID_UNCATEGORIZED);

    /**
     * A getter that builds a new one-element list on each read; every constant returns the same
     * list, so PERIPHERAL_KEYBOARD is the only minor type listed as allowed.
     */
    override val whitelist: List<BluetoothMinorType>
        get() = listOf(PERIPHERAL_KEYBOARD)

    /**
     * Likewise a fresh list on each read, holding HEALTH_UNCATEGORIZED alone and the same for
     * every constant.
     */
    override val blacklist: List<BluetoothMinorType>
        get() = listOf(HEALTH_UNCATEGORIZED)
}
