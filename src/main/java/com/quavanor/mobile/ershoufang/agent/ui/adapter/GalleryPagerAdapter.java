/*
 * Supplies ViewPager pages for a list of house images, optionally looping by reporting a much
 * larger count and mapping each page position back to an image with modulo. Each page is inflated
 * fresh in instantiateItem and removed in destroyItem, with no view reuse. Normal mode loads the
 * URI straight into a drawee view; full mode fetches a decoded bitmap through the image pipeline
 * and hands it to a zoomable view through a callback that also hides the spinner.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.widget.ZoomableImageView;

import java.util.ArrayList;

public class GalleryPagerAdapter extends PagerAdapter{

    private Context context;
    private ArrayList<HouseImage> images;
    /**
     * Extra pages reported in loop mode; 3 images report 10003 pages.
     */
    private static final int LOOP_OFFSET = 10000;
    private boolean loop = false;
    private boolean fixedSize;
    private int screenWidth;
    /**
     * Package-visible so the click handler can read it; left null by the constructor that takes no
     * listener.
     */
    GalleryPageClickListener listener;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FULL = 2;
    /**
     * Chooses the page layout and loading path in createPage.
     */
    private int displayMode = TYPE_NORMAL;

    public interface GalleryPageClickListener{
        public void onItemClick(View view,int position);
    }

    public GalleryPagerAdapter(Context context, ArrayList<HouseImage> images, boolean loop, boolean fixedSize, GalleryPageClickListener listener,int displayMode){
        this.context = context;
        this.images = images;
        this.loop = loop;
        this.fixedSize = fixedSize;
        this.listener = listener;
        screenWidth = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
        this.displayMode = displayMode;
    }
    /**
     * Leaves the listener null, so page taps do nothing.
     */
    public GalleryPagerAdapter(Context context, ArrayList<HouseImage> images, boolean loop, boolean fixedSize,int displayMode){
        this.context = context;
        this.images = images;
        this.loop = loop;
        this.fixedSize = fixedSize;
        screenWidth = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
        this.displayMode = displayMode;
    }
    // start near the middle of the looped range, aligned to the first image
    public int getStartPosition(){
        // Subtracting the remainder gives a multiple of the image count, so the start page maps to
        // image 0; 3 images give 5000 - 2 = 4998, and 4998 % 3 = 0, while looping off or no images
        // gives 0.
        return loop && images.size() > 0 ? (5000 - 5000 % images.size()) : 0;
    }
    public void setImages(ArrayList<HouseImage> images){
        this.images = images;
    }
    @Override
    public int getCount() {
        if(images == null){
            return 0;
        }else {
            // Looping applies only with two or more images, so a single image reports one page and
            // cannot be swiped.
            return loop ? (images.size() > 1 ? images.size() + LOOP_OFFSET : images.size()) : images.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    public int getRealCount(){
        return images != null ? images.size() : 0;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // getCount is 0 whenever there are no images, so a page only exists when the modulo
        // divisor is nonzero.
        final int realPosition = position % getRealCount();
        final View v = createPage(realPosition);

        ImageView imageView = (ImageView) v.findViewById(R.id.gallery_viewpage_item_house_image);
        // The handler receives the real image index, not the looped pager position.
        imageView.setOnClickListener(new GalleryPageClickHandler(this,realPosition));
        container.addView(v);
        Log.e("mytest", "time=" + System.currentTimeMillis());
        return v;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        final View v = (View) object;
        // Pages are not cached, so removing the view is the only cleanup.
        container.removeView(v);
    }

    public int getItemPosition(Object object) {
        // The base returns POSITION_UNCHANGED, so existing pages keep their views even after
        // notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    public HouseImage getImage(int position){
        // Unlike getRealPosition this has no zero guard, so it needs at least one image.
        int realPosition = position % getRealCount();
        return images.get(realPosition);
    }

    public int getRealPosition(int position){
        // With 3 images, position 4998 gives 0 and 4999 gives 1; with none it gives 0.
        return getRealCount()==0 ? 0 : (position % getRealCount());
    }
    /**
     * Takes a real image index, not a pager position.
     */
    public View createPage(int position) {
        HouseImage image = images.get(position);
        RelativeLayout rl = null;
        // Full mode inflates its own page layout; normal mode uses the standard one.
        if(displayMode == TYPE_FULL) {
             rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_gallery_viewpage_full_page, null);
        }else if(displayMode == TYPE_NORMAL){
             rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_gallery_viewpage, null);
        }
        // Fixed size forces a 4:3 image box at full screen width; a 1080 px screen gives an 810 px
        // height.
        if (fixedSize) {
            View v = rl.findViewById(R.id.gallery_viewpage_item_house_image);
            ViewGroup.LayoutParams ll = v.getLayoutParams();
            ll.width = screenWidth;
            ll.height = screenWidth * 3 / 4;
            rl.findViewById(R.id.gallery_viewpage_item_house_image)
                    .setLayoutParams(ll);
        }

        String img = image.getUri();

        final ProgressBar progressBar = (ProgressBar) rl.findViewById(R.id.pb_loading);

        if(displayMode == TYPE_FULL) {
            ZoomableImageView draweeView = (ZoomableImageView) rl.findViewById(R.id.gallery_viewpage_item_house_image);

            com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(img))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            GalleryImageCallback imageCallback = new GalleryImageCallback(this,draweeView,progressBar);

            // Results are delivered on the UI thread executor, so the callback can update views
            // directly.
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
                    .fetchDecodedImage(request, context)
                    .subscribe(imageCallback, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
        }else {
            // Normal mode shows no loading state, so the spinner is hidden at once.
            progressBar.setVisibility(View.GONE);
            SimpleDraweeView draweeView = (SimpleDraweeView) rl.findViewById(R.id
                    .gallery_viewpage_item_house_image);
            if(displayMode == TYPE_NORMAL) {
                draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }else if(displayMode == TYPE_FULL) {
                draweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            // An empty URI leaves the drawee without an image.
            if (!TextUtils.isEmpty(img)) {
                draweeView.setImageURI(Uri.parse(img));
            }
        }

        return rl;
    }
}
