/*
 * Backs a RecyclerView feed of posts, where each item is either a photo post or a video post,
 * chosen by whether the item's type string equals "1". onCreateViewHolder inflates one of two
 * layouts by view type. All binding happens in the payload overload of onBindViewHolder: an empty
 * payload list means a full bind, and a non-empty one only refreshes the like, comment and share
 * counters and the like state. User actions go out through one NewDetailListener set with
 * setNewDetailListener, each tagged with the bound position. A full bind also asks the app's video
 * proxy to preload the next two video items.
 */
package com.meldaren.wanxiangyy.discovery.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.meldaren.wanxiangyy.App;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.PicBrowsingActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.utils.LogUtils;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.weight.CollapsedTextView;
import com.meldaren.wanxiangyy.weight.JzvdStdTikTok;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type codes returned by getItemViewType and matched in onCreateViewHolder; no other value
   * is ever produced.
   */
  private static final int ITEM_PIC = 0;
  private static final int ITEM_VIDEO = 1;

  private Context context;
  /**
   * Indexed by adapter position in getItemViewType, getItemCount and onBindViewHolder, so its size
   * is the item count.
   */
  private List<ResultInfoList.InfoListBean> items;
  /**
   * Stays null until setNewDetailListener is called; handlers that check it simply do nothing in
   * that case.
   */
  private NewDetailListener newDetailListener;
  private String myId;
  /**
   * Banner page to show on the item at position 0, or -1 for none. It is cleared to -1 after its
   * first use so later rebinds of position 0 start at page 0.
   */
  private int currentPicPosition;


  public DetailNewAdapter(Context context, List<ResultInfoList.InfoListBean> items, String myId,
      int currentPicPosition) {
    this.context = context;
    this.items = items;
    this.myId = myId;
    this.currentPicPosition = currentPicPosition;

  }

  /**
   * Any viewType other than the two codes would return null, but getItemViewType only yields those
   * two.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    if (viewType == ITEM_PIC) {
      View view = LayoutInflater.from(context)
          .inflate(R.layout.item_new_detail_pic, parent, false);
      holder = new PicHolder(view);

    } else if (viewType == ITEM_VIDEO) {
      View view = LayoutInflater.from(context)
          .inflate(R.layout.item_new_detail_video, parent, false);
      holder = new VideoHolder(view);
    }
    return holder;
  }


  /**
   * RecyclerView calls the three-argument overload, and because that overload is overridden below,
   * this one is never reached and all binding lives there.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


  }

  /**
   * A payload list is non-empty when the item was notified with a payload; its contents are never
   * read, only its emptiness.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
      List<Object> payloads) {
    ResultInfoList.InfoListBean itemData = items.get(position);
    // Light refresh path that touches only the counters and the heart. A count of "0" shows the
    // label instead, e.g. thumbUpNum "0" shows "赞" and "12" shows "12". A userIsThumbUp of "1"
    // picks the big heart and orange text, and anything else picks grey and white.
    if (!payloads.isEmpty()) {
      if (holder instanceof PicHolder) {
        ((PicHolder) holder).tv_zan
            .setText(TextUtils.equals(itemData.getThumbUpNum(), "0") ? "赞"
                : itemData.getThumbUpNum());
        ((PicHolder) holder).tv_comment.setText(
            TextUtils.equals(itemData.getCommentNum(), "0") ? "评论" : itemData.getCommentNum());
        ((PicHolder) holder).tv_share.setText(itemData.getForwardNum());
        ((PicHolder) holder).iv_zan.setImageResource(
            itemData.getUserIsThumbUp().equals("1") ? R.mipmap.icon_heart_big
                : R.mipmap.icon_big_heart_gray);
        ((PicHolder) holder).tv_zan.setTextColor(
            itemData.getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange)
                : context.getResources().getColor(R.color.white));
      } else if (holder instanceof VideoHolder) {
        ((VideoHolder) holder).tv_zan
            .setText(TextUtils.equals(itemData.getThumbUpNum(), "0") ? "赞"
                : itemData.getThumbUpNum());
        ((VideoHolder) holder).tv_comment.setText(
            TextUtils.equals(itemData.getCommentNum(), "0") ? "评论" : itemData.getCommentNum());
        ((VideoHolder) holder).tv_share.setText(itemData.getForwardNum());
        ((VideoHolder) holder).iv_zan.setImageResource(
            itemData.getUserIsThumbUp().equals("1") ? R.mipmap.icon_heart_big
                : R.mipmap.icon_big_heart_gray);
        ((VideoHolder) holder).tv_zan.setTextColor(
            itemData.getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange)
                : context.getResources().getColor(R.color.white));
      }
    } else {
      // Full bind for a photo post: build the image URLs, configure the banner, fill the text and
      // avatars, then wire every click to the listener.
      if (holder instanceof PicHolder) {
        ((PicHolder) holder).tv_topic.setOnClickListener(v -> {
          newDetailListener.topicClick(position);
        });

        ((PicHolder) holder).tv_theme.setOnClickListener(v -> {
          newDetailListener.themeClick(position);
        });

        // photoStr wins when present, giving one GIF-capable URL per comma-separated name.
        // Otherwise photoNum is a count of numbered images, e.g. "3" yields names "1", "2" and
        // "3". A non-numeric photoNum makes Integer.valueOf throw NumberFormatException, and when
        // both fields are empty the list stays empty.
        List<String> urlList = new ArrayList<>();
        if (!itemData.getPhotoStr().isEmpty()) {
          String[] split = itemData.getPhotoStr().split(",");
          for (int i = 0; i < split.length; i++) {
            urlList.add(Utils
                .getImageUrlWithGif(itemData.getPushRoute(), itemData.getRandomNum(),
                    itemData.getUserId(),
                    split[i]));
          }
        } else if (!itemData.getPhotoNum().isEmpty()) {
          Integer picCount = Integer.valueOf(itemData.getPhotoNum());
          for (int i = 0; i < picCount; i++) {
            String url = Utils.getImageUrl(itemData.getPushRoute(), itemData.getRandomNum(),
                itemData.getUserId(), String.valueOf(i + 1));
            urlList.add(url);
          }
        }

        ((PicHolder) holder).banner.setOnPageClickListener(clickPosition -> {
          Log.e("bannerClick", "banner");
          // Opens the full-screen browser with every URL. The start index is the banner's current
          // item, not the callback's clickPosition. The cast is valid because urlList was created
          // as an ArrayList.
          Intent intent = new Intent(context, PicBrowsingActivity.class);
          intent.putStringArrayListExtra("urls", (ArrayList<String>) urlList);
          intent.putExtra("position", ((PicHolder) holder).banner.getCurrentItem());
          context.startActivity(intent);
        });

        ((PicHolder) holder).banner
            .setAutoPlay(false)
            .setCanLoop(false)
            .setIndicatorStyle(4)
            .setIndicatorSliderGap(context.getResources().getDimensionPixelOffset(R.dimen.dp_4))
            .setIndicatorSliderWidth(context.getResources().getDimensionPixelOffset(R.dimen.dp_4),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_4))
            .setIndicatorSliderColor(context.getResources().getColor(R.color.white),
                context.getResources().getColor(R.color.orange))
            .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            .setInterval(2000)
            .setAdapter(new NewBannerAdapter())
            .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
              // Keeps the counter 1-based: selecting page index 2 of 5 shows "3/5". The line below
              // the chain sets the initial "1/n" before any page is selected, which becomes "1/0"
              // for an empty list.
              @Override
              public void onPageSelected(int position1) {
                super.onPageSelected(position1);
                ((PicHolder) holder).tv_indicator.setText(position1 + 1 + "/" + urlList.size());
              }
            })
            .create();
        ((PicHolder) holder).tv_indicator.setText(1 + "/" + urlList.size());
        // The first image URL, or an empty string when there are no photos; it is what the share
        // button passes on.
        String picUrl = "";
        if (urlList.size() > 0) {
          picUrl = urlList.get(0);
        }

        ((PicHolder) holder).banner.refreshData(urlList);
        //第一次或者添加图片 推荐定位保存的图片位置
        if (position == 0 && currentPicPosition != -1) {
          ((PicHolder) holder).banner.setCurrentItem(currentPicPosition);
          // Reset so the saved page is applied only once, on the first bind of position 0.
          currentPicPosition = -1;
        }

        ((PicHolder) holder).tv_theme
            .setVisibility(itemData.getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
        ((PicHolder) holder).tv_theme
            .setText(itemData.getInfoAddress());
        ((PicHolder) holder).tv_topic
            .setVisibility(itemData.getTopicName().isEmpty() ? View.GONE : View.VISIBLE);
        ((PicHolder) holder).tv_topic
            .setText(itemData.getTopicName());
        ((PicHolder) holder).tv_name.setText(itemData.getUserName());
        ((PicHolder) holder).tv_content.setText(itemData.getInfoContent());
        ((PicHolder) holder).tv_content.setOnClickListener(view -> {
          ((PicHolder) holder).tv_content.openOrClose();
        });
        ((PicHolder) holder).tv_content.setOpenOrCloseListener(isOpen -> {
          ((PicHolder) holder).tv_close.setVisibility(isOpen ? View.VISIBLE : View.GONE);
          ((PicHolder) holder).view_cover.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        });

        ((PicHolder) holder).tv_close.setOnClickListener(v -> {
          ((PicHolder) holder).tv_content.openOrClose();
        });

        ((PicHolder) holder).tv_zan
            .setText(TextUtils.equals(itemData.getThumbUpNum(), "0") ? "赞"
                : itemData.getThumbUpNum());
        ((PicHolder) holder).tv_zan.setTextColor(
            itemData.getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange)
                : context.getResources().getColor(R.color.white));
        ((PicHolder) holder).tv_comment.setText(
            TextUtils.equals(itemData.getCommentNum(), "0") ? "评论" : itemData.getCommentNum());
        ((PicHolder) holder).tv_share.setText(itemData.getForwardNum());
        // Poster's avatar; the touxiang drawable is shown when loading fails.
        Glide.with(context)
            .load(itemData.getUserLogo())
            .error(R.drawable.touxiang)
            .into(((PicHolder) holder).iv_head);

        // The signed-in user's own avatar, read from SharedPreferencesUtils, shown beside the
        // comment box.
        Glide.with(context)
            .load(SharedPreferencesUtils.getHead())
            .error(R.drawable.touxiang)
            .into(((PicHolder) holder).imgMyHeader);

        ((PicHolder) holder).tv_attention
            .setVisibility(
                TextUtils.equals(itemData.getUserIsFollow(), "1") ? View.GONE : View.VISIBLE);

        ((PicHolder) holder).iv_zan.setImageResource(
            itemData.getUserIsThumbUp().equals("1") ? R.mipmap.icon_heart_big
                : R.mipmap.icon_big_heart_gray);
        ((PicHolder) holder).iv_zan.setOnClickListener(v -> {
          // Passes the requested new state, the opposite of the current one: liked "1" sends
          // false, anything else sends true. No view changes here; the heart only updates on a
          // later rebind or payload refresh.
          if (newDetailListener != null) {
            newDetailListener
                .fabulous(position, itemData.getUserIsThumbUp().equals("1") ? false : true);
          }
        });
        ((PicHolder) holder).iv_comment.setOnClickListener(v -> {
          if (newDetailListener != null) {
            // The comment icon opens the comment list, while the comment box below calls comment
            // instead.
            newDetailListener.openCommentList(position);
          }
        });
        ((PicHolder) holder).fl_comment.setOnClickListener(v -> {
          if (newDetailListener != null) {
            newDetailListener.comment(position);
          }
        });

        // picUrl is reassigned above, so it cannot be captured by the lambda; this copy is
        // effectively final.
        String finalPicUrl = picUrl;
        ((PicHolder) holder).iv_share.setOnClickListener(v -> {
          if (newDetailListener != null) {
            newDetailListener.share(position, finalPicUrl);
          }
        });
        ((PicHolder) holder).tv_attention.setOnClickListener(v -> {
          // Sends the opposite of the current follow state and hides the follow button at once,
          // before any result. It stays visible if no listener is set.
          if (newDetailListener != null) {
            newDetailListener
                .attention(position, itemData.getUserIsFollow().equals("1") ? false : true);
            ((PicHolder) holder).tv_attention.setVisibility(View.GONE);
          }
        });
        ((PicHolder) holder).iv_head.setOnClickListener(v -> {
          // Both the avatar and the name lead to the same personalClick callback.
          if (newDetailListener != null) {
            newDetailListener.personalClick(position);
          }
        });
        ((PicHolder) holder).tv_name.setOnClickListener(v -> {
          if (newDetailListener != null) {
            newDetailListener.personalClick(position);
          }
        });
      } else if (holder instanceof VideoHolder) {

        // Index 0 is the video URL and index 1 the cover URL, as built by getVideoSource. The
        // video is played through the app proxy's getProxyUrl, and the same proxy is used for
        // preloading below.
        List<String> urlList = getVideoSource(itemData);
        String proxyUrl = App.getProxy(context).getProxyUrl(urlList.get(0));
        Log.e("sourceUrlss", urlList.get(0));
        JZDataSource dataSource = new JZDataSource(proxyUrl, "");
        // Looping makes the clip restart when it ends instead of stopping.
        dataSource.looping = true;
        ((VideoHolder) holder).videoplayer.setUp(dataSource, 0);
        // The cover URL serves both as the player's poster and as the image passed to share.
        String imgUrl = urlList.get(1);
        Glide.with(context)
            .load(urlList.get(1))
            .into(((VideoHolder) holder).videoplayer.posterImageView);
        ((VideoHolder) holder).tv_topic.setOnClickListener(v -> {
          newDetailListener.topicClick(position);
        });

        ((VideoHolder) holder).tv_theme.setOnClickListener(v -> {
          newDetailListener.themeClick(position);
        });
        ((VideoHolder) holder).tv_theme
            .setVisibility(itemData.getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
        ((VideoHolder) holder).tv_theme
            .setText(itemData.getInfoAddress());
        ((VideoHolder) holder).tv_topic
            .setVisibility(itemData.getTopicName().isEmpty() ? View.GONE : View.VISIBLE);
        ((VideoHolder) holder).tv_topic
            .setText(itemData.getTopicName());
        ((VideoHolder) holder).tv_name.setText(itemData.getUserName());
        ((VideoHolder) holder).tv_content.setText(itemData.getInfoContent());
        ((VideoHolder) holder).tv_content.setOnClickListener(view -> {
          ((VideoHolder) holder).tv_content.openOrClose();
        });
        ((VideoHolder) holder).tv_content.setOpenOrCloseListener(isOpen -> {
          ((VideoHolder) holder).view_cover.setVisibility(isOpen ? View.VISIBLE : View.GONE);
          ((VideoHolder) holder).tv_close.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        });

        ((VideoHolder) holder).tv_close.setOnClickListener(v -> {
          ((VideoHolder) holder).tv_content.openOrClose();
        });
        ((VideoHolder) holder).tv_attention
            .setVisibility(
                TextUtils.equals(itemData.getUserIsFollow(), "1") ? View.GONE : View.VISIBLE);
        ((VideoHolder) holder).tv_zan
            .setText(TextUtils.equals(itemData.getThumbUpNum(), "0") ? "赞"
                : itemData.getThumbUpNum());
        ((VideoHolder) holder).tv_comment.setText(
            TextUtils.equals(itemData.getCommentNum(), "0") ? "评论" : itemData.getCommentNum());
        ((VideoHolder) holder).tv_share.setText(itemData.getForwardNum());
        // Same avatar loading as the photo branch, with the touxiang drawable as the error
        // fallback.
        Glide.with(context)
            .load(itemData.getUserLogo())
            .error(R.drawable.touxiang)
            .into(((VideoHolder) holder).iv_head);

        Glide.with(context)
            .load(SharedPreferencesUtils.getHead())
            .error(R.drawable.touxiang)
            .into(((VideoHolder) holder).imgMyHeader);
        ((VideoHolder) holder).iv_zan.setImageResource(
            itemData.getUserIsThumbUp().equals("1") ? R.mipmap.icon_heart_big
                : R.mipmap.icon_big_heart_gray);

        ((VideoHolder) holder).tv_zan.setTextColor(
            itemData.getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange)
                : context.getResources().getColor(R.color.white));
        ((VideoHolder) holder).iv_zan.setOnClickListener(v -> {
          if (newDetailListener != null) {
            // Same inverted like request as the photo branch; the view is left unchanged until a
            // rebind.
            newDetailListener
                .fabulous(position, itemData.getUserIsThumbUp().equals("1") ? false : true);
          }
        });
        ((VideoHolder) holder).iv_comment.setOnClickListener(v -> {
          if (newDetailListener != null) {
            newDetailListener.openCommentList(position);
          }
        });
        ((VideoHolder) holder).fl_comment.setOnClickListener(v -> {
          if (newDetailListener != null) {
            newDetailListener.comment(position);
          }
        });
        ((VideoHolder) holder).tv_attention.setOnClickListener(v -> {
          if (newDetailListener != null) {
            // Same follow request as the photo branch, hiding the button immediately.
            newDetailListener
                .attention(position, itemData.getUserIsFollow().equals("1") ? false : true);
            ((VideoHolder) holder).tv_attention.setVisibility(View.GONE);
          }
        });
        ((VideoHolder) holder).iv_share.setOnClickListener(v -> {
          if (newDetailListener != null) {
            newDetailListener.share(position, imgUrl);
          }
        });
        ((VideoHolder) holder).iv_head.setOnClickListener(v -> {
          if (newDetailListener != null) {
            newDetailListener.personalClick(position);
          }
        });
      }

      // 预加载后面两条视频
      if ((position + 1) < items.size() && !items.get(position + 1).getType()
          .equals("1")) {
        // Any type other than "1" counts as video here, matching getItemViewType. With six items,
        // binding position 4 checks position 5 only, since 6 is not below the size.
        List<String> videoSource = getVideoSource(items.get(position + 1));
        App.getProxy(context)
            .preLoad(videoSource.get(0), 100);
      }
      if ((position + 2) < items.size() && !items.get(position + 2).getType()
          .equals("1")) {
        List<String> videoSource = getVideoSource(items.get(position + 2));
        App.getProxy(context)
            .preLoad(videoSource.get(0), 100);
      }
    }
  }

  // 返回视频地址和封面图地址
  private List<String> getVideoSource(ResultInfoList.InfoListBean itemData) {
    List<String> urlList = new ArrayList<>();
    String urlHasImg = "";
    String urlWithoutImg = "";
    if (!itemData.getPhotoStr().isEmpty()) {
      String[] split = itemData.getPhotoStr().split(",");
      for (int i = 0; i < split.length; i++) {
        LogUtils.e(split[i]);
        if (split[i].endsWith("mp4")) {
          urlHasImg = Utils.getVideoUrlnew(itemData.getPushRoute(), itemData.getRandomNum(),
              itemData.getUserId(), split[i]);
        } else {
          urlWithoutImg = Utils.getImageUrl(itemData.getPushRoute(), itemData.getRandomNum(),
              itemData.getUserId(), split[i]);
        }
      }
    }
    String imgUrl = urlWithoutImg.isEmpty() ? urlHasImg : urlWithoutImg;

    urlList.add(urlHasImg);
    urlList.add(imgUrl);
    LogUtils.e(urlList);
    return urlList;
  }

  @Override
  public int getItemViewType(int position) {
    if (items.get(position).getType().equals("1")) {
      return ITEM_PIC;
    } else {
      return ITEM_VIDEO;
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Replaces any earlier listener. Handlers read the field when clicked, so holders that are
   * already bound pick up the new one.
   */
  public void setNewDetailListener(NewDetailListener newDetailListener) {
    this.newDetailListener = newDetailListener;
  }

  /**
   * Every callback receives the position captured when the item was bound. The boolean arguments
   * carry the requested new state, not the current one.
   */
  public interface NewDetailListener {

    public void fabulous(int position, boolean ifFabulous);

    public void comment(int position);

    public void attention(int position, boolean ifAttention);

    public void share(int position, String imgUrl);

    public void personalClick(int position);

    public void openCommentList(int position);

    public void topicClick(int positon);

    public void themeClick(int positon);


  }

  /**
   * Looks up each child view once at creation, so each bind only reads the stored fields.
   */
  static class PicHolder extends RecyclerView.ViewHolder {


    BannerViewPager banner;
    TextView tv_indicator;
    TextView tv_theme;
    TextView tv_topic;
    TextView tv_name;
    TextView tv_close;
    FrameLayout fl_comment;
    CollapsedTextView tv_content;
    TextView tv_zan;
    TextView tv_comment;
    View view_cover;
    TextView tv_share;
    CircleImageView iv_head;
    ImageView iv_zan;
    ImageView iv_comment;
    ImageView iv_share;
    TextView tv_attention;
    CircleImageView imgMyHeader;

    public PicHolder(View itemView) {
      super(itemView);
      banner = (BannerViewPager) itemView.findViewById(R.id.banner_view);
      tv_indicator = (TextView) itemView.findViewById(R.id.tv_indicator);
      tv_theme = (TextView) itemView.findViewById(R.id.tv_theme);
      tv_topic = (TextView) itemView.findViewById(R.id.tv_topic);
      tv_name = (TextView) itemView.findViewById(R.id.tv_name);
      tv_close = (TextView) itemView.findViewById(R.id.tv_close);
      fl_comment = (FrameLayout) itemView.findViewById(R.id.fl_comment);
      tv_content = (CollapsedTextView) itemView.findViewById(R.id.tv_content);
      tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
      tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
      view_cover = itemView.findViewById(R.id.view_cover);
      tv_share = (TextView) itemView.findViewById(R.id.tv_share);
      iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
      iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan);
      iv_comment = (ImageView) itemView.findViewById(R.id.iv_comment);
      iv_share = (ImageView) itemView.findViewById(R.id.iv_share);
      tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
      imgMyHeader = (CircleImageView) itemView.findViewById(R.id.imgMyHeader);

    }

  }

  /**
   * Same lookups as PicHolder, with the video player replacing the banner and its page counter.
   */
  static class VideoHolder extends RecyclerView.ViewHolder {

    JzvdStdTikTok videoplayer;
    TextView tv_theme;
    TextView tv_topic;
    TextView tv_name;
    FrameLayout fl_comment;
    CollapsedTextView tv_content;
    View view_cover;
    TextView tv_zan;
    TextView tv_comment;
    TextView tv_close;
    TextView tv_share;
    CircleImageView iv_head;
    ImageView iv_zan;
    ImageView iv_comment;
    ImageView iv_share;
    CircleImageView imgMyHeader;
    TextView tv_attention;

    public VideoHolder(View itemView) {
      super(itemView);
      videoplayer = (JzvdStdTikTok) itemView.findViewById(R.id.videoplayer);
      tv_theme = (TextView) itemView.findViewById(R.id.tv_theme);
      tv_topic = (TextView) itemView.findViewById(R.id.tv_topic);
      tv_name = (TextView) itemView.findViewById(R.id.tv_name);
      fl_comment = (FrameLayout) itemView.findViewById(R.id.fl_comment);
      tv_content = (CollapsedTextView) itemView.findViewById(R.id.tv_content);
      view_cover = itemView.findViewById(R.id.view_cover);
      tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
      tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
      tv_close = (TextView) itemView.findViewById(R.id.tv_close);
      tv_share = (TextView) itemView.findViewById(R.id.tv_share);
      iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
      iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan);
      iv_comment = (ImageView) itemView.findViewById(R.id.iv_comment);
      imgMyHeader = (CircleImageView) itemView.findViewById(R.id.imgMyHeader);
      iv_share = (ImageView) itemView.findViewById(R.id.iv_share);
      tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
    }
  }

}
