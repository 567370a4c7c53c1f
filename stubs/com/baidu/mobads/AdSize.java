// Stand-in for the Baidu ads SDK's banner sizes.
package com.baidu.mobads;

public enum AdSize {
    Banner
}
