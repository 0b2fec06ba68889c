// Stand-in for the host framework (com.progamma), which is not to be had: the in-memory database of a web-service application.
package com.progamma.ws;

import com.progamma.IMDBObj;

public class ImdbInit {
  public IMDBObj IMDB = new IMDBObj();
}
