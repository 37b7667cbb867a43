// Stand-in for the web host: it takes the application URL as the browser reached it, starts the
// application frame (which reads the settings) and prints what the URL functions give.
package com.progamma.is;

import OO.APIURLResolution;
import OO.MyWebEntryPoint;
import com.progamma.IMDBObj;

public class Host
{
  public static void main(String[] args)
  {
    IMDBObj IMDB=new IMDBObj(0);
    MyWebEntryPoint MainFrm=new MyWebEntryPoint(IMDB);
    MainFrm.ApplicationURL=args[0];
    APIURLResolution.setupOnlyOfficeAPILink(MainFrm,IMDB);
    System.out.println("context:   "+MainFrm.CONTEXT);
    System.out.println("script:    "+MainFrm.ClientScript);
    System.out.println("converter: "+APIURLResolution.getConverterUrl(MainFrm,IMDB));
    System.out.println("callback:  "+APIURLResolution.getCallbackUrl(MainFrm,IMDB));
  }
}
