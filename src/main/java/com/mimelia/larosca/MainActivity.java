/*
 * Activity whose behavior comes entirely from Capacitor's BridgeActivity, adding no members.
 */
package com.mimelia.larosca;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
