/*
 * Builds and serves the emoji keyboard data from one fixed list of names: it cuts the names into
 * pages of twenty and looks up each name's drawable. The single instance is created on first use,
 * and its constructor fills both the pages and the name-to-drawable map. The pages and the map
 * share the same name strings, so the pages decide layout and order while the map turns a cell's
 * name into an image. getEmojiPages hands out the list itself, so callers see the same pages.
 */
package com.garnorio.ccpay.widget.reply.emoji;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmojiManager
{
	private static EmojiManager instance;

	/**
	 * Order here sets the order of cells on the pages; each name also needs an entry in
	 * buildResIds or it resolves to resource 0. There are 62 names.
	 */
	private String[] emojiNames = new String[] { "emoji_wx", "emoji_lh", "emoji_shui", "emoji_fd", "emoji_fn", "emoji_gz", "emoji_hanx", "emoji_tx", "emoji_am", "emoji_bs", "emoji_qq", "emoji_huaix", "emoji_ll", "emoji_fendou", "emoji_se", "emoji_kb", "emoji_yiw", "emoji_hx", "emoji_pz", "emoji_tp", "emoji_dy", "emoji_kel", "emoji_jk", "emoji_cy", "emoji_jy", "emoji_ka", "emoji_kk", "emoji_hq", "emoji_jie", "emoji_xu", "emoji_tuu", "emoji_yun", "emoji_zk", "emoji_zj", "emoji_yx", "emoji_wq", "emoji_zhh", "emoji_zhm", "emoji_qiao", "emoji_shuai", "emoji_kuk", "emoji_yb", "emoji_ty", "emoji_yl", "emoji_xs", "emoji_mg", "emoji_lw", "emoji_zt", "emoji_pj", "emoji_cd", "emoji_zhd", "emoji_bb", "emoji_aini", "emoji_bq", "emoji_qiang", "emoji_ruo", "emoji_qt", "emoji_shl", "emoji_ws", "emoji_hd", "emoji_gy", "emoji_bu" };

	/**
	 * Each inner list is one page of PAGE_COUNT cells followed by one delete key, so a full page
	 * holds 21 entries.
	 */
	private List<List<EmojiBean>> emojiPages;

	private HashMap<String, Integer> emojiResIds;

	/**
	 * Emoji cells per page, not counting the delete key added after them.
	 */
	private static final int PAGE_COUNT = 20;

	// -------------------Methods -------------

	private void buildPages()
	{
		// Assigned before the try, so if building fails the field still holds a list, with only
		// the pages completed before the error.
		emojiPages = new ArrayList<List<EmojiBean>>();
		try
		{
			int emojiCount = emojiNames.length;
			// Ceiling division: 62 names give 62 % 20 = 2, so 62 / 20 + 1 = 4 pages; 60 names
			// would give exactly 3.
			int totalPage = emojiCount % PAGE_COUNT == 0 ? emojiCount / PAGE_COUNT : emojiCount / PAGE_COUNT + 1;
			for (int page = 0; page < totalPage; page++)
			{
				List<EmojiBean> emojis = new ArrayList<EmojiBean>();
				for (int i = 0; i < PAGE_COUNT; i++)
				{
					// Page 3, slot 1 gives index 61, the last name; slots 2 to 19 on that page
					// give 62 to 79, which are past the end.
					int index = page * PAGE_COUNT + i;
					// Slots past the last name get an empty bean with no name set, so the last
					// page keeps twenty cells before its delete key; with 62 names it holds 2 real
					// emoji and 18 empty cells.
					EmojiBean emoji = index < emojiCount ? createEmojiItem(emojiNames[index]) : new EmojiBean();
					emojis.add(emoji);
				}
				// 每页末尾追加删除键
				EmojiBean deleteKey = new EmojiBean();
				// This name is also a key in the drawable map, so the delete key draws an image
				// like any other cell.
				deleteKey.name = "emoji_delete";
				emojis.add(deleteKey);
				emojiPages.add(emojis);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void buildResIds()
	{
		// Holds the 62 emoji names plus the delete key, 63 entries in all.
		emojiResIds = new HashMap<String, Integer>();
		emojiResIds.put("emoji_wx", R.drawable.lion_emoji_wx);
		emojiResIds.put("emoji_lh", R.drawable.lion_emoji_lh);
		emojiResIds.put("emoji_shui", R.drawable.lion_emoji_shui);
		emojiResIds.put("emoji_fd", R.drawable.lion_emoji_fd);
		emojiResIds.put("emoji_fn", R.drawable.lion_emoji_fn);
		emojiResIds.put("emoji_gz", R.drawable.lion_emoji_gz);
		emojiResIds.put("emoji_hanx", R.drawable.lion_emoji_hanx);
		emojiResIds.put("emoji_tx", R.drawable.lion_emoji_tx);
		emojiResIds.put("emoji_am", R.drawable.lion_emoji_am);
		emojiResIds.put("emoji_bs", R.drawable.lion_emoji_bs);
		emojiResIds.put("emoji_qq", R.drawable.lion_emoji_qq);
		emojiResIds.put("emoji_huaix", R.drawable.lion_emoji_huaix);
		emojiResIds.put("emoji_ll", R.drawable.lion_emoji_ll);
		emojiResIds.put("emoji_fendou", R.drawable.lion_emoji_fendou);
		emojiResIds.put("emoji_se", R.drawable.lion_emoji_se);
		emojiResIds.put("emoji_kb", R.drawable.lion_emoji_kb);
		emojiResIds.put("emoji_yiw", R.drawable.lion_emoji_yiw);
		emojiResIds.put("emoji_hx", R.drawable.lion_emoji_hx);
		emojiResIds.put("emoji_pz", R.drawable.lion_emoji_pz);
		emojiResIds.put("emoji_tp", R.drawable.lion_emoji_tp);
		emojiResIds.put("emoji_dy", R.drawable.lion_emoji_dy);
		emojiResIds.put("emoji_kel", R.drawable.lion_emoji_kel);
		emojiResIds.put("emoji_jk", R.drawable.lion_emoji_jk);
		emojiResIds.put("emoji_cy", R.drawable.lion_emoji_cy);
		emojiResIds.put("emoji_jy", R.drawable.lion_emoji_jy);
		emojiResIds.put("emoji_ka", R.drawable.lion_emoji_ka);
		emojiResIds.put("emoji_kk", R.drawable.lion_emoji_kk);
		emojiResIds.put("emoji_hq", R.drawable.lion_emoji_hq);
		emojiResIds.put("emoji_jie", R.drawable.lion_emoji_jie);
		emojiResIds.put("emoji_xu", R.drawable.lion_emoji_xu);
		emojiResIds.put("emoji_tuu", R.drawable.lion_emoji_tuu);
		emojiResIds.put("emoji_yun", R.drawable.lion_emoji_yun);
		emojiResIds.put("emoji_zk", R.drawable.lion_emoji_zk);
		emojiResIds.put("emoji_zj", R.drawable.lion_emoji_zj);
		emojiResIds.put("emoji_yx", R.drawable.lion_emoji_yx);
		emojiResIds.put("emoji_wq", R.drawable.lion_emoji_wq);
		emojiResIds.put("emoji_zhh", R.drawable.lion_emoji_zhh);
		emojiResIds.put("emoji_zhm", R.drawable.lion_emoji_zhm);
		emojiResIds.put("emoji_qiao", R.drawable.lion_emoji_qiao);
		emojiResIds.put("emoji_shuai", R.drawable.lion_emoji_shuai);
		emojiResIds.put("emoji_kuk", R.drawable.lion_emoji_kuk);
		emojiResIds.put("emoji_yb", R.drawable.lion_emoji_yb);
		emojiResIds.put("emoji_ty", R.drawable.lion_emoji_ty);
		emojiResIds.put("emoji_yl", R.drawable.lion_emoji_yl);
		emojiResIds.put("emoji_xs", R.drawable.lion_emoji_xs);
		emojiResIds.put("emoji_mg", R.drawable.lion_emoji_mg);
		emojiResIds.put("emoji_lw", R.drawable.lion_emoji_lw);
		emojiResIds.put("emoji_zt", R.drawable.lion_emoji_zt);
		emojiResIds.put("emoji_pj", R.drawable.lion_emoji_pj);
		emojiResIds.put("emoji_cd", R.drawable.lion_emoji_cd);
		emojiResIds.put("emoji_zhd", R.drawable.lion_emoji_zhd);
		emojiResIds.put("emoji_bb", R.drawable.lion_emoji_bb);
		emojiResIds.put("emoji_aini", R.drawable.lion_emoji_aini);
		emojiResIds.put("emoji_bq", R.drawable.lion_emoji_bq);
		emojiResIds.put("emoji_qiang", R.drawable.lion_emoji_qiang);
		emojiResIds.put("emoji_ruo", R.drawable.lion_emoji_ruo);
		emojiResIds.put("emoji_qt", R.drawable.lion_emoji_qt);
		emojiResIds.put("emoji_shl", R.drawable.lion_emoji_shl);
		emojiResIds.put("emoji_ws", R.drawable.lion_emoji_ws);
		emojiResIds.put("emoji_hd", R.drawable.lion_emoji_hd);
		emojiResIds.put("emoji_gy", R.drawable.lion_emoji_gy);
		emojiResIds.put("emoji_bu", R.drawable.lion_emoji_bu);
		emojiResIds.put("emoji_delete", R.drawable.lion_emoji_delete);
	}

	private EmojiManager()
	{
		// Order between these two calls does not matter, since buildPages only stores names and
		// the map is read later through getResourceId.
		buildPages();
		buildResIds();
	}

	private static EmojiBean createEmojiItem(String emojiName)
	{
		EmojiBean emoji = new EmojiBean();
		emoji.name = emojiName;
		return emoji;
	}

	public static EmojiManager getInstance()
	{
		// Every call takes the class lock, even after the instance exists, so the constructor runs
		// at most once across threads.
		synchronized (EmojiManager.class)
		{
			if (instance == null)
			{
				instance = new EmojiManager();
			}
		}
		return instance;
	}

	public List<List<EmojiBean>> getEmojiPages()
	{
		return emojiPages;
	}

	public Integer getResourceId(String emoji)
	{
		Integer id = emojiResIds.get(emoji);
		// Any name without an entry, such as an empty cell's, returns 0 instead of null, so
		// callers can unbox the result without a null check.
		return id == null ? Integer.valueOf(0) : id;
	}
}
