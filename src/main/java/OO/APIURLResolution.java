/*
 * Defines a document class for the API URL Resolution object whose static helpers build the
 * endpoints a browser-embedded OnlyOffice editor needs: the script URL of its JavaScript API, the
 * conversion service address and the callback address the editor posts to. Each helper reads
 * MainFrm.MainFrm.CONTEXT, treats "QVM" and "DEV_PC" specially, and derives addresses from the
 * running application URL and the configured IP. setupOnlyOfficeAPILink uses
 * computeOnlyOfficeApiUrl to inject a script tag into the client page. The instance methods wire
 * the document to its web entry point and in-memory database and forward most property and
 * collection access to IDDocument.
 */
package OO;

import NESToolbox.EX;
import NESToolbox.SH;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class APIURLResolution extends IDDocument 
{
  /**
   * Set by SetMainFrm on its first call and never replaced afterwards; the document helper,
   * modified list, schema cache and UI refresh all depend on it and return null or do nothing
   * while it is unset.
   */
  private MyWebEntryPoint  MainFrm;
  /**
   * Replaced whenever SetMainFrm receives a non-null database that is larger than the current one.
   */
  private IMDBObj         IMDB;

  /**
   * When null the factory builds this class directly; once SetClassName stores a name,
   * CreateAPIURLResolution routes creation through the application or a component instead.
   */
  private static String ClassName=null;
  /**
   * MAX_VARS and BASE_VARS together size the aVars array allocated in SetMainFrm; both are zero
   * here, so the array is empty.
   */
  public static int MAX_VARS=0;
  public static int BASE_VARS=0;
  public static int BASE_COLLS=0;


  /**
   * Lazily built, shared by every instance and guarded by the synchronized getter.
   */
  private static DOMDObj  MDOAPIURLResolution;

      public static void ImdbInit(IMDBObj IMDB)
      {
      }

      public APIURLResolution()
      {
        super();
      }

      public APIURLResolution( MyWebEntryPoint w , IMDBObj imdb)
      {
        super();
        if (w!=null)
          SetMainFrm(w,imdb);
      }

      public void SetMainFrm( Object mainfrm, Object imdb)
      {
        // A new database counts as a change only if it is non-null and either nothing is bound yet
        // or its DBSize is larger; a smaller or equal database is ignored once one is set.
        boolean IMDBChanged=(imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
        if (MainFrm==null || IMDBChanged) 
        {
          if (MainFrm==null)
            MainFrm=(MyWebEntryPoint)mainfrm;
          IMDB=(IMDBObj)imdb;
          // The variable array and MyMDOInit.Initialize run only once per instance, so later
          // rebinding does not reset stored values.
          if (aVars==null) 
          {
            aVars=new IDVariant[MAX_VARS+BASE_VARS];
            MyMDOInit.Initialize(this);
          }
          // passa il MainISForm ed il db alle collection
          DOMDObj MD=GetMD();
          // Collections are indexed from 1 to GetNumColl inclusive; the metadata built below
          // declares zero collections, so the loop body runs only if InitMetadata adds some.
          for (int i=1;i<=MD.GetNumColl();i++)
          {
            IDCollection c=GetCollByIndex(i);
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
          }
          // passa il MainISForm ed il db alle collection <fine>
          super.SetMainFrm(mainfrm,imdb);
        }
      }

      public Object GetMainFrm()
      {
        return MainFrm;
      }

      public IDDocHelper GetDocHelper()
      {
        if (MainFrm!=null)
          return MainFrm.DocHelper;
        return null;
      }

      public Object GetIMDB()
      {
        return IMDB;
      }

      public void RefreshUI()
      {
        if (MainFrm!=null)
          MainFrm.set_RefreshUI(true);
      }

      public LinkedList GetModifiedList()
      {
        if (MainFrm!=null)        
          return MainFrm.DOModifiedList;
        else
          return null;
      }

      public HashMap GetSchemaCache()
      {
        if (MainFrm!=null)        
          return MainFrm.SchemaCache;
        else 
          return null;
      }

      public IDConnection GetDBObj(boolean Open) 
      {
        return super.GetDBObj(Open);
      }

      /**
       * Synchronized so concurrent first calls cannot build two metadata objects; every later call
       * returns the cached one unchanged.
       */
      public synchronized static DOMDObj GetDOMD_APIURLResolution() 
      {
        if (MDOAPIURLResolution!=null)
          return MDOAPIURLResolution;
        MDOAPIURLResolution=new DOMDObj();
        MDOAPIURLResolution.ObjTag="APIURLResolution";
        MDOAPIURLResolution.ObjGUID="E6F50361-0E4C-4122-A534-1A190500EB12";
        MDOAPIURLResolution.UIName="API URL Resolution";
        // The object declares no services, no properties, no other properties and no collections,
        // which is why the index accessors below just delegate to IDDocument.
        MDOAPIURLResolution.Services=0;
        MDOAPIURLResolution.BaseProps=0;
        MDOAPIURLResolution.BaseOtherProps=0;
        MDOAPIURLResolution.BaseColls=0;
        MDOAPIURLResolution.SetNumProp(0);
        MDOAPIURLResolution.SetNumOtherProp(0);
        MDOAPIURLResolution.SetNumColl(0);
        return MDOAPIURLResolution;
      }        

      public DOMDObj GetMD()
      {
        DOMDObj md=GetDOMD_APIURLResolution();
        // The metadata is passed to IOTConnector on every call, not only when first created.
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return md;
      }

      /**
       * Any failure in MyMDOInit is logged to standard error and turned into a null result instead
       * of propagating.
       */
      public DOMDObj GetMD(String ClassName)
      {
        try {
          return MyMDOInit.GetMetaData(ClassName);
        }
        catch(Exception e)	{
          System.err.println("[APIURLResolution.GetMD] Exception while computing MetaData: "+e);
          return null;
        }
      }

      public IDDocument CreateDocument(String ClassName)
      {
        try {
          // MyMDOInit is tried first and the main frame's factory only when it returns null; the
          // new document is then bound to the same frame and database as this one.
          IDDocument d=MyMDOInit.CreateDocument(ClassName);
          if (d==null && MainFrm!=null)
          {
            d=MainFrm.CreateDocument(ClassName);
          }
          d.SetMainFrm(MainFrm,IMDB);
          return d;
        }
        catch(Exception e)	{
          System.err.println("[APIURLResolution.CreateDocument] Exception while creating document: "+e);
          return null;
        }
      }

      public void InitDefaults()
      {
        super.InitDefaults();
      }

      /**
       * Defaults must be set before MDOInit.Init runs.
       */
      public void Init() throws Exception
      {
        InitDefaults();        
        MDOInit.Init(this);
      }

      public void SetPropByIndex(int Idx,IDVariant NewValue)
      {
        super.SetPropByIndex(Idx,NewValue);
      }

      public Object GetOtherPropByIndex(int Idx) 
      {
        return super.GetOtherPropByIndex(Idx);
      }

      public void SetOtherPropByIndex(int Idx, Object NewValue) 
      {
        super.SetOtherPropByIndex(Idx,NewValue);
      }

      public IDCollection GetCollByIndex(int Idx) 
      {
        return super.GetCollByIndex(Idx);
      }

      public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment) {
      }

      public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc ) {

        String[] SqlText=new String[6];
        if (SqlText[0]==null) {
          super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
          return;
        }

        StringBuffer SQL=new StringBuffer();
        for (int i=0; i<6; i++) {
          if (SqlText[i]!=null) {
            SQL.append(SqlText[i]);
            if (i==2) {
              IDVariant AddWC=new IDVariant();
              DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
              if (AddWC.stringValue().length()>0) {
                if (SqlText[i].length()==0) {
                  SQL.append(" where ");
                }
                else {
                  SQL.append(" and ");
                }
                SQL.append(AddWC);
              }
            }
          }
        }

        SQLStmt.set(new IDVariant(SQL.toString()));
      }


      public void InternalValidate(int Reason,IDVariant bError)
      {
        MDOInit.InternalValidate(this,Reason,bError);
      }

      public String GetDBExpr(int PropIdx) 
      {
        return "";
      }

      public static APIURLResolution CreateAPIURLResolution(){ return CreateAPIURLResolution(null,null);}
      /**
       * The two shorter overloads pass null for the missing arguments.
       */
      public static APIURLResolution CreateAPIURLResolution(Object mainfrm,Object imdb) 
      {
        return CreateAPIURLResolution(mainfrm,imdb,null);
      }
      public static APIURLResolution CreateAPIURLResolution(Object mainfrm,Object imdb,Object mainfrmCF)
      {
        APIURLResolution newobj=null;
        // Without a registered class name the constructor is used, which binds frame and database
        // only when the frame is non-null.
        if (ClassName==null) 
          newobj=new APIURLResolution((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        else
        {
          // se mainfrm non e' stato passato si usa quello del contesto chiamante
          if (mainfrm==null) 
             mainfrm=mainfrmCF; 
          // With a class name but neither mainfrm nor mainfrmCF, no document is created and null
          // is returned.
          if (mainfrm!=null)
          {
            IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
            // se non ho il componente passo dall' application
            if (ClassName.lastIndexOf('.')==-1) 
              newobj = (APIURLResolution)app.CreateDocument(ClassName);
            else 
            {
              // se passo dal componente uso il suo main
              String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
              // A dotted name is split at its last dot: for "Comp.Doc" the component namespace is
              // "Comp" and "Doc" is created inside it; if the namespace is not found, a message
              // and the class name are recorded and null is returned.
              WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
              if (cmp!=null)
                newobj = (APIURLResolution)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
              else {
                app.getDTTObj().AddMsg(1,"",191,"CreateAPIURLResolution","Can't find component "+CompNameSpace+" while handling APIURLResolution class factory");
                app.getDTTObj().AddParameter("","","ClassName",ClassName);
              }
            }
          }
        }
        return newobj;
      }

      /**
       * Synchronized because ClassName is static and read by every factory call.
       */
      public synchronized static void SetClassName(String cn)
      {
        ClassName=cn;
      }


      /**
       * The property descriptor is shared through the static metadata, so the write is
       * synchronized on it.
       */
      public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept) 
      {
        DOMDObj MD=GetDOMD_APIURLResolution();
        DOMDProp MPR=(DOMDProp)MD.GetProp(PropIdx.intValue());
        synchronized(MPR) { MPR.Concept=Concept.stringValue(); }
      }

      /**
       * OnShow may rewrite the form name from the metadata; an empty name means no form is opened
       * and null is returned.
       */
      public WebForm Show(int OpenAs) 
      {
        DOMDObj MD=GetMD();
        IDVariant ClassName=new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length()>0)
          return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
        return null;
      }

      public static boolean IsMyInstance(Object obj) {
        return (obj instanceof APIURLResolution);
      }
      /**
       * With FullName false and a packaged class, the package prefix and its dot are cut off, so
       * "OO.APIURLResolution" becomes "APIURLResolution".
       */
      public static String GetClassName(boolean FullName) {
        return (FullName) ? APIURLResolution.class.getName() : 
          (Glb.ClassWithPackage(APIURLResolution.class) ? 
           APIURLResolution.class.getName().substring(APIURLResolution.class.getPackage().getName().length()+1) :  
           APIURLResolution.class.getName());
      }


        /**
         * Returns 0 after sending the script to the client, or -1 after ProcError records an
         * exception.
         */
        public static int setupOnlyOfficeAPILink(   MyWebEntryPoint MainFrm,   IMDBObj IMDB) 
        {
          try 
          {
            IDVariant v_OOAPIURL=null;//   /// indirizzo per recuperare API OnlyOffice
            v_OOAPIURL=APIURLResolution.computeOnlyOfficeApiUrl(MainFrm,IMDB);//   /// indirizzo per recuperare API OnlyOffice
            IDVariant v_SCRIPTTOEXEC=null;
            // FormatMessage puts the computed API URL in place of |1, so the browser adds a script
            // element with that src to the page head and loads the editor API.
            v_SCRIPTTOEXEC=IDL.FormatMessage(new IDVariant("var head = document.getElementsByTagName('head')[0];var script = document.createElement('script');script.type = 'text/javascript'; script.src = '|1'; head.appendChild(script);"),v_OOAPIURL);//     /// script da eseguire lato client

            MainFrm.ExecuteOnClient(v_SCRIPTTOEXEC.stringValue());//     /// provo ad eseguirlo;

            return  0;
          } catch (Exception _e) {
          MainFrm.ErrObj.ProcError("APIURLResolution", "setupOnlyOfficeAPILink",_e);
          return  -1;
          }
        }

          public static IDVariant computeOnlyOfficeApiUrl(   MyWebEntryPoint MainFrm,   IMDBObj IMDB) 
          {
            try {
              // Contexts other than "QVM" and "DEV_PC" keep this initial value and only receive
              // the path suffix appended at the end.
              IDVariant v_ONLOFFAPIURL=new IDVariant(0,5);
              if(  MainFrm.MainFrm.CONTEXT.equals(new IDVariant("QVM"),true))
              {
                // host dell'applicazione senza nome applicazione e senza porta 8080
                IDVariant v_APPLICATIURL=null;
                v_APPLICATIURL=EX.getApplicationUrl(new IDVariant(0L),new IDVariant(0L),new IDVariant(""),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                v_APPLICATIURL=IDL.Left(v_APPLICATIURL,IDL.Sub(IDL.Length(v_APPLICATIURL),new IDVariant(1L)));
                v_APPLICATIURL=IDL.Replace(v_APPLICATIURL,new IDVariant(":8080"),new IDVariant(""));
                IDVariant v_APPLICATNAME=null;
                v_APPLICATNAME=SH.rightUpToDelimiter(v_APPLICATIURL,new IDVariant("/"),new IDVariant(1L),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                IDVariant v_HOSTURL=null;
                v_HOSTURL=IDL.Replace(v_APPLICATIURL,v_APPLICATNAME,new IDVariant(""));
                v_ONLOFFAPIURL=IDL.Add(v_HOSTURL,new IDVariant("nesooe/"));
              }

              // This check is separate from the "QVM" one, so a "DEV_PC" context overrides
              // whatever the first branch computed.
              if(  MainFrm.MainFrm.CONTEXT.equals(new IDVariant("DEV_PC"),true))
              {
                v_ONLOFFAPIURL=new IDVariant("https://office-demo.example/nesooe/");
              }

              // The same API script path is appended in every context, giving the full address of
              // the editor's api.js.
              v_ONLOFFAPIURL=IDL.Add(v_ONLOFFAPIURL,new IDVariant("web-apps/apps/api/documents/api.js"));
              return v_ONLOFFAPIURL;
            } catch (Exception _e) {
              MainFrm.ErrObj.ProcError("APIURLResolution", "computeOnlyOfficeApiUrl",_e);
              return new IDVariant();
            }
          }

            public static IDVariant getConverterUrl(   MyWebEntryPoint MainFrm,   IMDBObj IMDB) 
            {
              try {
                IDVariant v_CONVERTERURL=new IDVariant(0,5);//     // l'url da ritornare per il servizio

                // Only "QVM" uses the loopback converter on port 8082; every other context,
                // "DEV_PC" included, gets the fixed remote service address.
                if(  MainFrm.MainFrm.CONTEXT.equals(new IDVariant("QVM"),true))
                {
                  v_CONVERTERURL=new IDVariant("http://127.0.0.1:8082/ConvertService.ashx");
                }
                else
                {
                  v_CONVERTERURL=new IDVariant("https://office-demo.example/nesooe/ConvertService.ashx");
                }

                return v_CONVERTERURL;
              } catch (Exception _e) {
                MainFrm.ErrObj.ProcError("APIURLResolution", "getConverterUrl",_e);
                return new IDVariant();
              }
            }

              public static IDVariant getCallbackUrl(   MyWebEntryPoint MainFrm,   IMDBObj IMDB) 
              {
                
                try {
                  IDVariant v_BASECALLBACK=new IDVariant(0,5);
                  IDVariant v_ISLOCAL=null;
                  // Whether the editor runs locally is read from configuration and decides how the
                  // QVM callback host is rebuilt.
                  v_ISLOCAL=new IDVariant(MainFrm.CONFIGURATIO.onlyOfficeForLocal());

                  if(  MainFrm.MainFrm.CONTEXT.equals(new IDVariant("QVM"),true))
                  {
                    if(  v_ISLOCAL.booleanValue())
                    {
                      // sostituisce host e porta con l'IP configurato sulla porta 8080, in http
                      IDVariant v_APPLICATIURL=null;
                      v_APPLICATIURL=EX.getApplicationUrl(new IDVariant(0L),new IDVariant(0L),new IDVariant(""),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                      IDVariant v_PARTTOBEREPL=null;
                      v_PARTTOBEREPL=new IDVariant(v_APPLICATIURL);
                      v_PARTTOBEREPL=IDL.Replace(v_PARTTOBEREPL,new IDVariant("https://"),new IDVariant(""));
                      v_PARTTOBEREPL=IDL.Replace(v_PARTTOBEREPL,new IDVariant("http://"),new IDVariant(""));
                      v_PARTTOBEREPL=SH.LeftUpToDelimiter(v_PARTTOBEREPL,new IDVariant("/"),new IDVariant(1L),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                      IDVariant v_TOMCATADDRES=null;
                      v_TOMCATADDRES=IDL.Add(MainFrm.CONFIGURATIO.getIP(),new IDVariant(":8080"));
                      v_BASECALLBACK=IDL.Replace(v_APPLICATIURL,v_PARTTOBEREPL,v_TOMCATADDRES);
                      v_BASECALLBACK=IDL.Replace(v_BASECALLBACK,new IDVariant("https://"),new IDVariant("http://"));
                    }
                    else
                    {
                      v_BASECALLBACK=EX.getApplicationUrl(new IDVariant(0L),new IDVariant(0L),new IDVariant(""),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                    }
                  }

                  if(  MainFrm.MainFrm.CONTEXT.equals(new IDVariant("DEV_PC"),true))
                  {
                    // sostituisce il solo host con l'IP configurato, mantenendo la porta
                    IDVariant v_CURREAPPLURL=null;
                    v_CURREAPPLURL=EX.getApplicationUrl(new IDVariant(0L),new IDVariant(0L),new IDVariant(""),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                    IDVariant v_BASEURL=null;
                    v_BASEURL=IDL.Replace(v_CURREAPPLURL,new IDVariant("https://"),new IDVariant(""));
                    v_BASEURL=IDL.Replace(v_BASEURL,new IDVariant("http://"),new IDVariant(""));
                    v_BASEURL=SH.LeftUpToDelimiter(v_BASEURL,new IDVariant("/"),new IDVariant(1L),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                    IDVariant v_STRINTOBESUB=null;
                    v_STRINTOBESUB=SH.LeftUpToDelimiter(v_BASEURL,new IDVariant(":"),new IDVariant(1L),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                    IDVariant v_CONFIGUREDIP=null;
                    v_CONFIGUREDIP=MainFrm.CONFIGURATIO.getIP();
                    v_BASECALLBACK=IDL.Replace(v_CURREAPPLURL,v_STRINTOBESUB,v_CONFIGUREDIP);
                  }
                  IDVariant v_CALLBACKURL=null;
                  // "OO/Callback" is appended to the base; in contexts other than "QVM" and
                  // "DEV_PC" the base keeps its initial value.
                  v_CALLBACKURL=IDL.FormatMessage(new IDVariant("|1OO/Callback"),v_BASECALLBACK);
                  return v_CALLBACKURL;
                } catch (Exception _e) {
                  // As in the other helpers, an exception is passed to ProcError and an empty
                  // IDVariant returned instead of an URL.
                  MainFrm.ErrObj.ProcError("APIURLResolution", "getCallbackUrl",_e);
                  return new IDVariant();
                }
              }



}
