// Stands in for an AppsFlyer SDK internal task under its shrunk name (AFc1xSDK); no analytics run here.
package com.appsflyer.internal;

public class AFc1xSDK {
}
