// Stand-in for the host framework (com.progamma), which is not to be had: builds the in-memory database of an application.
package com.progamma.is;

import com.progamma.IMDBObj;

import java.io.Serializable;

public class ImdbInit implements Serializable {
  public IMDBObj IMDB = new IMDBObj();
  public WebEntryPoint MainFrm;

  public ImdbInit(WebEntryPoint MainFrm) {
    this.MainFrm = MainFrm;
  }
}
