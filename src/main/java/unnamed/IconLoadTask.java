/*
 * Loads an icon in the background and shows it in the given ImageView, caching a scaled copy in
 * app-private storage under a name built from a hash of the URL. In icon mode 0 the image also
 * becomes clickable through IconClickListener. The shared icon latch is counted down after every
 * run, whether or not a bitmap was loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2663710.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
	private Context context;
	private ImageView imageView;
	ArrayList items;
	final HtmlModeActivity activity;
	
	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}
	
	@Override
	protected final Bitmap doInBackground(String... data){
		   return this.loadIcon(data);
	}

    @Override
    protected final void onPostExecute(Bitmap result) {

 	   if(result != null) {
 		  	this.imageView.setImageBitmap(result);

 		  	if(this.activity.iconConfig.mode==0 )
 		  	{
	 		   this.imageView.setOnClickListener( new IconClickListener(this) );
 		  	}
	 	    HtmlModeActivity.setIconShown(this.activity,true);  
 	   }
 	   
 	   // Runs on success and failure alike, so the latch is released even when no icon appears.
 	   HtmlModeActivity.getIconLatch().countDown();
    }
            
	/**
	 * Loads the icon from the local cache or downloads, scales and caches it
	 */
	private Bitmap loadIcon(String... urls)
	{
       Bitmap result = null;
       try {
    	   
    	   String url = urls[0];
    	   String localName = "ZHUI_ICONCACHE_" + DensityUtil.hashKey(url)+".png";
    	   
    	   // A cache hit decodes the stored PNG and skips both the download and the scaling.
    	   if(activity.getFileStreamPath(localName).exists())
    	   {
    		   result = BitmapFactory.decodeFile(activity.getFileStreamPath(localName).getAbsolutePath());
    	   }else{
    		   Bitmap srcBit = HttpClient.downloadBitmap(this.context,url);
    		   
    		   final int bFinalH = srcBit.getHeight();
    		   final int bFinalW = srcBit.getWidth();
    		   
    		   int rate = 60;
    		   
    		   // The icon is scaled to 60% of the display width, keeping its aspect ratio in
    		   // integer math: on a 1080-pixel display a 300x100 source becomes 648x216.
    		   int wantedW = this.activity.getWindowManager().getDefaultDisplay().getWidth() * rate/100;
    		   int wantedH = bFinalH * wantedW / bFinalW;
    		   
    		   result = Bitmap.createScaledBitmap(srcBit, wantedW, wantedH, true);
    		   srcBit.recycle();
    		   
    		   try (FileOutputStream fileOutputStream = activity.openFileOutput(localName, Context.MODE_PRIVATE)) {
    		   // PNG is lossless, so the quality argument 90 has no effect.
    		   result.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
    		   }
    		   
    	   }
    	   
    	   
       } catch(Exception e) {  
           // A failure in reading, downloading, scaling or writing is printed, and the method
           // returns whatever result holds at that point: null if scaling had not finished.
           e.printStackTrace();
       }
       return result;
	}
	
}
