// Stand-in for the host framework (com.progamma), which is not to be had: the session's document helper.
package com.progamma.doc;

import java.io.Serializable;

/** Only named as a type by the documents. */
public class IDDocHelper implements Serializable {
}
