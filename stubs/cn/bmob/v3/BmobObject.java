// Stand-in for the Bmob SDK's row base class: a plain Serializable class.
package cn.bmob.v3;

import java.io.Serializable;

/**
 * No fields or methods here, unlike Bmob's, which has objectId and save.
 */
public class BmobObject implements Serializable {
}
