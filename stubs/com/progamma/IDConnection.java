// Stand-in for the host framework (com.progamma), which is not to be had: a database connection.
package com.progamma;

/** This project has no database; the type only names what GetDBObj returns. */
public class IDConnection {
}
