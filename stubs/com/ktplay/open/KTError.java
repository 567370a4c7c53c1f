// Stand-in for the KTPlay SDK's error.
package com.ktplay.open;

public class KTError {
}
