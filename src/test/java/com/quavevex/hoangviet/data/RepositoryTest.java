/*
 * Builds both repositories with an ApiService made by NetworkModule's providers and the real
 * mappers, then checks the fixed lists they hand out. For the smart board these are the menu order
 * and which menu starts selected, the text size range, and the paging of colours, which arrive as
 * resource ids resolved through ContextCompat. For the home screen they are the three home items
 * and the Facebook live mapper's id and stream URL.
 */
package com.quavevex.hoangviet.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.core.content.ContextCompat;
import com.quavevex.hoangviet.data.apiservice.ApiService;
import com.quavevex.hoangviet.data.di.NetworkModule;
import com.quavevex.hoangviet.data.mappers.ColorMapper;
import com.quavevex.hoangviet.data.mappers.FacebookLiveMapper;
import com.quavevex.hoangviet.data.mappers.GoogleTokenMapper;
import com.quavevex.hoangviet.data.mappers.HomeItemMapper;
import com.quavevex.hoangviet.data.mappers.MenuMapper;
import com.quavevex.hoangviet.data.mappers.TextSizeMapper;
import com.quavevex.hoangviet.data.mappers.YoutubeLiveMapper;
import com.quavevex.hoangviet.data.models.FacebookLiveEntity;
import com.quavevex.hoangviet.data.repositories.HomeRepositoryImpl;
import com.quavevex.hoangviet.data.repositories.SmartBoardRepositoryImpl;
import com.quavevex.hoangviet.domain.models.Color;
import com.quavevex.hoangviet.domain.models.HomeItem;
import com.quavevex.hoangviet.domain.models.Menu;
import com.quavevex.hoangviet.domain.models.TextSize;
import com.quavevex.hoangviet.domain.models.enums.MenuType;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Chains the providers as the module would: the OkHttp client made from the context goes into
     * Retrofit, and Retrofit makes the service.
     */
    private ApiService apiService() {
        NetworkModule module = new NetworkModule();
        return module.provideApiService(module.provideRetrofit(module.provideOkHttpClient(context)));
    }

    @Test
    public void smartBoardRepositoryHandsOutTheMenusTextSizesAndColours() {
        SmartBoardRepositoryImpl repository = new SmartBoardRepositoryImpl(
                apiService(), new MenuMapper(), new ColorMapper(), new TextSizeMapper());

        List<Menu> menus = repository.getListItemMenu();
        // Eight menus are expected, with UNDO at index 0 and STRETCH at index 7.
        assertEquals(8, menus.size());
        assertEquals(MenuType.UNDO, menus.get(0).getType());
        assertEquals(MenuType.STRETCH, menus.get(7).getType());
        // Only the brush starts selected.
        for (Menu menu : menus) {
            assertEquals(menu.getType() == MenuType.DRAW, menu.isSelected());
        }

        List<TextSize> sizes = repository.getListTextSize();
        // Fifty-seven sizes from 8f to 64f fit one step of 1f per index: index 32 gives 8 + 32 =
        // 40 and index 56 gives 8 + 56 = 64.
        assertEquals(57, sizes.size());
        assertEquals(8f, sizes.get(0).getTextSize(), 0f);
        assertEquals(40f, sizes.get(32).getTextSize(), 0f);
        assertEquals(64f, sizes.get(56).getTextSize(), 0f);
        // The 40f entry at index 32 is expected to start unselected.
        assertFalse(sizes.get(32).isSelected());

        // Colours travel as resource ids that resolve to colour values.
        List<Color> page = repository.getListColor(1);
        // Page 1 is expected to hold eight colours.
        assertEquals(8, page.size());
        // Page 1 begins with the same colour resource as page 0, and that resource is expected to
        // resolve to black.
        assertEquals(repository.getListColor(0).get(0).getColor(), page.get(0).getColor());
        assertEquals(android.graphics.Color.BLACK, ContextCompat.getColor(context, page.get(0).getColor()));
        // A page number past the last page gives an empty list, not an exception.
        assertTrue(repository.getListColor(3).isEmpty());
        List<Color> bottom = repository.getListColorBottom();
        // The bottom palette holds 169 entries, and index 13 resolves to the same colour value as
        // md_red_50.
        assertEquals(169, bottom.size());
        assertEquals(ContextCompat.getColor(context, R.color.md_red_50),
                ContextCompat.getColor(context, bottom.get(13).getColor()));
    }

    @Test
    public void homeRepositoryHandsOutTheHomeItemsAndMapsTheLiveVideoId() {
        FacebookLiveMapper facebookLiveMapper = new FacebookLiveMapper();
        HomeRepositoryImpl repository = new HomeRepositoryImpl(apiService(), new HomeItemMapper(),
                facebookLiveMapper, new YoutubeLiveMapper(), new GoogleTokenMapper());

        List<HomeItem> items = repository.getHomeItems();
        // Three home items are expected, and each one's image field equals its own index, 0 to 2.
        assertEquals(3, items.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i, items.get(i).getImage());
        }

        // The Graph live video's id is what ending the stream names later.
        FacebookLiveEntity entity = new FacebookLiveEntity(null, null, null, "1234", "rtmp://live/key");
        assertEquals("1234", facebookLiveMapper.mapToDomain(entity).getId());
        assertEquals("rtmp://live/key", facebookLiveMapper.mapToDomain(entity).getStreamUrl());
    }
}
