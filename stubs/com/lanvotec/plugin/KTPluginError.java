// Stand-in for the KTPlay plug-in host's error type.
package com.lanvotec.plugin;

public class KTPluginError {
}
