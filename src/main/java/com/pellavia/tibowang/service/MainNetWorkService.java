/*
 * Bound service that can poll a URL on a background thread and pass each non-null reply to a
 * Handler supplied by the client. A client binds, gets the service through MyBinder.getService,
 * and sets the application, URL and listener Handler before calling startMsgServer. The poll
 * thread fetches the URL with ApiClient.http_get every five seconds. It posts each result to
 * workHandler, so onGetRequest runs on the service's creating thread and sends the reply as a
 * GAMEPAD_REQUEST_START_ACTIVITY message. The loop ends when stopMsgServer clears the started flag
 * or onDestroy sets quit.
 */
package com.pellavia.tibowang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.util.ApiClient;

import org.json.JSONObject;

public class MainNetWorkService extends Service{
	/**
	 * The what codes of messages sent to helperListener: 0 carries the reply String, and 1 carries
	 * a RequestInfo.
	 */
	public static final int GAMEPAD_REQUEST_START_ACTIVITY = 0;
	public static final int GAMEPAD_REQUEST_STOP_ACTIVITY = 1;
	private MyBinder myBinder = new MyBinder();
	/**
	 * Volatile because the poll thread reads it while other threads write it.
	 */
	private volatile boolean quit;
	public volatile boolean isMsgServerStarted = false;
	private Handler helperListener = null;
	/**
	 * Android creates services on the main thread, so this Handler runs poll replies there.
	 */
	private Handler workHandler = new Handler();
	private int count; 
	private int muin=-1;
	private ApiClient mclient= null;
	private TBWApplication mappContext =null;
	private String mgetcUrl="";
	
	public void setHelperListener(Handler listener) {
		this.helperListener = listener;
	}
	
	public void setApiClient(ApiClient client){
		mclient=client;
	}
	
	public void setAppContent(TBWApplication appcontent){
		mappContext=appcontent;
	}
	
	public void setgetcUrl(String getcUrl){
		mgetcUrl=getcUrl;
	}
	
	public class MyBinder  extends Binder{
		
		public int getcount(){
			return count;
		}
		
		public MainNetWorkService getService(){    
            return MainNetWorkService.this;    
        } 
		/**
		 * Only stores the id in muin; the poll is started by a separate call to startMsgServer.
		 */
		public void startGetMsg(int uin){
			muin=uin;
		}
		
	}
	
    private void startGamepadActivity(String RequestInfo) {
        if (helperListener != null) {
               Message  m = helperListener.obtainMessage(GAMEPAD_REQUEST_START_ACTIVITY,
                            RequestInfo);
              helperListener.sendMessage(m);
        }
}

    private void stopGamepadActivity(RequestInfo RequestInfo) {
        if (helperListener != null) {
               Message  m = helperListener.obtainMessage(GAMEPAD_REQUEST_STOP_ACTIVITY,
                            RequestInfo);
              helperListener.sendMessage(m);
        }
}
    
   
 
// 收消息
    public void startMsgServer() {
        // A poll thread is started only by a call made while the flag is false, and that call sets
        // the flag first.
        if (!isMsgServerStarted) {
        	isMsgServerStarted = true;
              
               Thread t = new Thread(new GetMsgtRunnable());
               t.start();
        }
}
//停止获取请求
    public void stopMsgServer() {
       // The poll loop sees this at its next check, after its current fetch and sleep have
       // finished.
       isMsgServerStarted = false;
       
}
    
    
    
     
    
    
	public void respondMessage(final JSONObject RequestInfo) {
	
	}
	

	
	
	

	@Override
	public void onCreate() {
		super.onCreate();
		
		System.out.println("Service is created");
	}
	
	
	private void onGetRequest(String info) {
	     // A null reply sends no message.
	     if (info != null) {
	            startGamepadActivity(info);
	     }
         
	}
	
	public class GetMsgtRunnable implements Runnable {

  		@Override
  		public void run() {
  			while (isMsgServerStarted && !quit) {
  				try {
  					
  					 // mappContext and mgetcUrl are read on every pass, so they must be set before
  					 // startMsgServer; a URL set later takes effect on the next poll.
  					 final String result = ApiClient.http_get(mappContext,mgetcUrl);
  					 Log.e("urlhelper", mgetcUrl);
  		             workHandler.post(new Runnable() {
  		                  public void run() {
  		                	 
  		                	onGetRequest(result);
  		                	
  		                	
  		                  }
  		             });
  		               
  					// The sleep is inside the try, so an exception from the fetch skips it and the
  					// next pass begins at once.
  					Thread.currentThread().sleep(5*1000);  //睡眠5秒
  					
  			} catch (Exception e) {
  				e.printStackTrace();
  			}
  		}
  	}	
  }


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the poll loop at its next check; isMsgServerStarted stays true.
		quit = true;
		System.out.println("Service is Destroyed");
	}


	

	@Override
	public IBinder onBind(Intent intent) {
		System.out.println("Service is binded");
		// Every bind returns the same binder, which gives clients direct access to this service
		// object.
		return myBinder;
	}
	
	
	
	@Override
	public boolean onUnbind(Intent intent) {
		System.out.println("Service is unbinded");
		return super.onUnbind(intent);
	}



	public static class RequestInfo {
		String pcClientVersion;
		int type;
        String target;
        String peerId;
}
}
