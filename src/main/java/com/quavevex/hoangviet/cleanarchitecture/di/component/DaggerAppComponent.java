/*
 * Builds and holds the app's dependency graph as Dagger providers and uses it to fill the fields
 * of the application and of every injectable screen. Builder.build() default-constructs the
 * modules, requires the Application and calls the constructor, whose initialize assigns every
 * provider field in dependency order. Context, CalligraphyConfig, the OkHttp/Retrofit/ApiService
 * chain, the three repositories, the news use case, SharePreference and the ViewModelFactory are
 * each kept once per component through DoubleCheck, while ViewModels and mappers are rebuilt on
 * every get(). The BaseApplication receives dispatching injectors over a 19-entry map from
 * component class to subcomponent-builder provider. When a screen is injected, its entry yields a
 * fresh builder whose subcomponent sets that screen's fields, chiefly the shared ViewModelFactory.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseApplication;
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseApplication_MembersInjector;
import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment_MembersInjector;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.InputNameDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.LaserDurationDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.LaserDurationViewModel;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.LaserDurationViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.SaveDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.TextEditorDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.TextEditorViewModel;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.TextEditorViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.ActivityBuilder_BindMainActivity.MainActivitySubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.DialogFragmentBuilder_BindColorBottomSheet.ColorBottomSheetSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.DialogFragmentBuilder_BindConfirmDialogFragment.ConfirmDialogFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.DialogFragmentBuilder_BindInputNameDialogFragment.InputNameDialogFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.DialogFragmentBuilder_BindLaserDurationDialogFragment.LaserDurationDialogFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.DialogFragmentBuilder_BindSaveDialogFragment.SaveDialogFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.DialogFragmentBuilder_BindTextEditorDialogFragment.TextEditorDialogFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindBoardFragment.BoardFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindColorFragment.ColorFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindHomeFragment.HomeFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindLanguageFragment.LanguageFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindListLessonFragment.ListLessonFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindListNoteFragment.ListNoteFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindListVideoFragment.ListVideoFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindLoginFragment.LoginFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindNewsFragment.NewsFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindSmartBoardFragment.SmartBoardFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder_BindVideoEditingFragment.VideoEditingFragmentSubcomponent;
import com.quavevex.hoangviet.cleanarchitecture.di.module.AppModule;
import com.quavevex.hoangviet.cleanarchitecture.di.module.AppModule_ProvideCalligraphyDefaultConfigFactory;
import com.quavevex.hoangviet.cleanarchitecture.di.module.AppModule_ProvideContext$app_releaseFactory;
import com.quavevex.hoangviet.cleanarchitecture.di.module.RepositoryModule;
import com.quavevex.hoangviet.cleanarchitecture.di.module.RepositoryModule_ProvideHomeRepositoryImpl$app_releaseFactory;
import com.quavevex.hoangviet.cleanarchitecture.di.module.RepositoryModule_ProvideNewsRepository$app_releaseFactory;
import com.quavevex.hoangviet.cleanarchitecture.di.module.RepositoryModule_ProvideSmartBoardRepository$app_releaseFactory;
import com.quavevex.hoangviet.cleanarchitecture.di.module.UseCaseModule;
import com.quavevex.hoangviet.cleanarchitecture.di.module.UseCaseModule_ProvideGetNewsUseCase$app_releaseFactory;
import com.quavevex.hoangviet.cleanarchitecture.di.viewmodel.ViewModelFactory;
import com.quavevex.hoangviet.cleanarchitecture.di.viewmodel.ViewModelFactory_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseActivity_MembersInjector;
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment_MembersInjector;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.languages.LanguageFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note.ListNoteFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note.ListNoteViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note.ListNoteViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video.ListVideoFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video.ListVideoViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video.ListVideoViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.login.LoginFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.login.LoginViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.login.LoginViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.news.NewsFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.news.NewsViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.news.NewsViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorBottomSheet;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorBottomSheet_MembersInjector;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.splash.SplashFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.splash.SplashViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.splash.SplashViewModel_Factory;
import com.quavevex.hoangviet.cleanarchitecture.ui.videoediting.VideoEditingFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.videoediting.VideoEditingViewModel;
import com.quavevex.hoangviet.cleanarchitecture.ui.videoediting.VideoEditingViewModel_Factory;
import com.quavevex.hoangviet.data.apiservice.ApiService;
import com.quavevex.hoangviet.data.db.SharePreference;
import com.quavevex.hoangviet.data.di.DatabaseModule;
import com.quavevex.hoangviet.data.di.DatabaseModule_ProvideSharePreferencesFactory;
import com.quavevex.hoangviet.data.di.NetworkModule;
import com.quavevex.hoangviet.data.di.NetworkModule_ProvideApiServiceFactory;
import com.quavevex.hoangviet.data.di.NetworkModule_ProvideOkHttpClientFactory;
import com.quavevex.hoangviet.data.di.NetworkModule_ProvideRetrofitFactory;
import com.quavevex.hoangviet.data.mappers.ColorMapper_Factory;
import com.quavevex.hoangviet.data.mappers.FacebookLiveMapper_Factory;
import com.quavevex.hoangviet.data.mappers.GoogleTokenMapper_Factory;
import com.quavevex.hoangviet.data.mappers.HomeItemMapper_Factory;
import com.quavevex.hoangviet.data.mappers.ListNewsMapper;
import com.quavevex.hoangviet.data.mappers.ListNewsMapper_Factory;
import com.quavevex.hoangviet.data.mappers.MenuMapper_Factory;
import com.quavevex.hoangviet.data.mappers.NewsMapper_Factory;
import com.quavevex.hoangviet.data.mappers.TextSizeMapper_Factory;
import com.quavevex.hoangviet.data.mappers.YoutubeLiveMapper_Factory;
import com.quavevex.hoangviet.domain.repositories.HomeRepository;
import com.quavevex.hoangviet.domain.repositories.NewsRepository;
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository;
import com.quavevex.hoangviet.domain.usecases.GetNewsUseCase;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Needed because typed providers are cast to raw Provider when they are put into the injector map
 * and the ViewModel map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Memoised through DoubleCheck, so one HomeRepository, built from the ApiService and four
  // mappers, backs every HomeViewModel this component creates.
  private Provider<HomeRepository> provideHomeRepositoryImpl$app_releaseProvider;

  // Single GetNewsUseCase per component, wrapping the single NewsRepository; NewsViewModel is its
  // only reader here.
  private Provider<GetNewsUseCase> provideGetNewsUseCase$app_releaseProvider;

  // Context obtained from the Application through AppModule and memoised, so getContext and every
  // Context consumer receive the same object.
  private Provider<Context> provideContext$app_releaseProvider;

  // Memoised CalligraphyConfig; it is read only when the BaseApplication is injected.
  private Provider<CalligraphyConfig> provideCalligraphyDefaultConfigProvider;

  // Single NewsRepository built from the shared ApiService and a ListNewsMapper provider.
  private Provider<NewsRepository> provideNewsRepository$app_releaseProvider;

  // One SharePreference for the whole component; every ViewModel provider in this class takes it,
  // so all screens work on the same preferences object.
  private Provider<SharePreference> provideSharePreferencesProvider;

  // Shared ApiService at the end of the OkHttp to Retrofit chain; all three repositories are built
  // on it.
  private Provider<ApiService> provideApiServiceProvider;

  // Unscoped: each get() constructs a new MainViewModel from the shared SharePreference.
  private Provider<MainViewModel> mainViewModelProvider;

  // Unscoped NewsViewModel provider, fed by the news use case and SharePreference.
  private Provider<NewsViewModel> newsViewModelProvider;

  // Unscoped ListNewsMapper provider composed around a NewsMapper provider; only the news
  // repository reads it.
  private Provider<ListNewsMapper> listNewsMapperProvider;

  // Provider of the 14-entry map from ViewModel class to that class's provider; it is the only
  // input to the ViewModelFactory.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Memoised, so every activity, fragment, bottom sheet and dialog injected by this component
  // receives the same ViewModelFactory instance.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Single SmartBoardRepository built from the ApiService and the menu, colour and text-size
  // mappers; shared by the SmartBoard, Color and TextEditor ViewModel providers.
  private Provider<SmartBoardRepository> provideSmartBoardRepository$app_releaseProvider;

  // Wraps the Application passed to the builder; it is the root of the Context, networking and
  // preferences chain.
  private Provider<Application> applicationProvider;

  // Unscoped SmartBoardViewModel provider needing Context, the smart-board repository and
  // SharePreference.
  private Provider<SmartBoardViewModel> smartBoardViewModelProvider;

  // Single Retrofit built on the shared OkHttpClient.
  private Provider<Retrofit> provideRetrofitProvider;

  // Single OkHttpClient, built with the component Context.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Unscoped BoardViewModel provider; its only input is SharePreference.
  private Provider<BoardViewModel> boardViewModelProvider;

  // Unscoped ColorViewModel provider using the smart-board repository and SharePreference.
  private Provider<ColorViewModel> colorViewModelProvider;

  // This and the next five ViewModel providers are unscoped and each take only SharePreference.
  private Provider<ListLessonViewModel> listLessonViewModelProvider;

  private Provider<ListNoteViewModel> listNoteViewModelProvider;

  private Provider<ListVideoViewModel> listVideoViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<VideoEditingViewModel> videoEditingViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  // Unscoped HomeViewModel provider taking Context, the home repository and SharePreference.
  private Provider<HomeViewModel> homeViewModelProvider;

  // Unscoped TextEditorViewModel provider with the same three inputs as SmartBoardViewModel:
  // Context, smart-board repository and SharePreference.
  private Provider<TextEditorViewModel> textEditorViewModelProvider;

  // Unscoped LaserDurationViewModel provider needing Context and SharePreference.
  private Provider<LaserDurationViewModel> laserDurationViewModelProvider;

  // Each get() returns a new builder, so every MainActivity injection gets its own subcomponent;
  // the same holds for every builder provider below.
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<NewsFragmentSubcomponent.Builder> newsFragmentSubcomponentBuilderProvider;

  private Provider<SmartBoardFragmentSubcomponent.Builder> smartBoardFragmentSubcomponentBuilderProvider;

  private Provider<BoardFragmentSubcomponent.Builder> boardFragmentSubcomponentBuilderProvider;

  private Provider<ColorFragmentSubcomponent.Builder> colorFragmentSubcomponentBuilderProvider;

  private Provider<ListLessonFragmentSubcomponent.Builder> listLessonFragmentSubcomponentBuilderProvider;

  private Provider<ListNoteFragmentSubcomponent.Builder> listNoteFragmentSubcomponentBuilderProvider;

  private Provider<ListVideoFragmentSubcomponent.Builder> listVideoFragmentSubcomponentBuilderProvider;

  private Provider<LanguageFragmentSubcomponent.Builder> languageFragmentSubcomponentBuilderProvider;

  private Provider<SplashFragmentSubcomponent.Builder> splashFragmentSubcomponentBuilderProvider;

  private Provider<VideoEditingFragmentSubcomponent.Builder> videoEditingFragmentSubcomponentBuilderProvider;

  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  // Keyed by ColorBottomSheet, which is injected without a child-fragment injector, unlike the
  // fragments above.
  private Provider<ColorBottomSheetSubcomponent.Builder> colorBottomSheetSubcomponentBuilderProvider;

  // This and the four providers after it serve the dialog fragments, whose subcomponents set only
  // the ViewModelFactory.
  private Provider<InputNameDialogFragmentSubcomponent.Builder> inputNameDialogFragmentSubcomponentBuilderProvider;

  private Provider<SaveDialogFragmentSubcomponent.Builder> saveDialogFragmentSubcomponentBuilderProvider;

  private Provider<ConfirmDialogFragmentSubcomponent.Builder> confirmDialogFragmentSubcomponentBuilderProvider;

  private Provider<TextEditorDialogFragmentSubcomponent.Builder> textEditorDialogFragmentSubcomponentBuilderProvider;

  private Provider<LaserDurationDialogFragmentSubcomponent.Builder> laserDurationDialogFragmentSubcomponentBuilderProvider;

  // Private: instances come only from Builder.build, which has already default-filled every module
  // and rejected a missing Application, so initialize never sees a null argument.
  private DaggerAppComponent(AppModule appModuleParam, DatabaseModule databaseModuleParam,
      UseCaseModule useCaseModuleParam, RepositoryModule repositoryModuleParam,
      NetworkModule networkModuleParam, Application applicationParam) {

    // Every provider field is assigned here before the constructor returns, so no injection can
    // observe an unset field.
    initialize(appModuleParam, databaseModuleParam, useCaseModuleParam, repositoryModuleParam, networkModuleParam, applicationParam);

  }

  // Entry point; callers must call application(...) before build(), or build() throws
  // IllegalStateException.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new immutable map on each call, from component class to the provider of its
  // subcomponent builder. The 19 entries, matching the size hint, are MainActivity, twelve
  // fragments, ColorBottomSheet and five dialogs. Guava's builder rejects a duplicate key at
  // build(), so a class bound twice fails on the first call instead of overwriting. Trace:
  // injecting a HomeFragment looks up HomeFragment.class, finds
  // homeFragmentSubcomponentBuilderProvider, whose get() gives a new builder that is seeded, built
  // and then used to inject.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // The raw casts let each typed builder provider stand as a Provider of
    // AndroidInjector.Factory; the order of the put calls does not affect lookup.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(19).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(SmartBoardFragment.class, (Provider) smartBoardFragmentSubcomponentBuilderProvider).put(BoardFragment.class, (Provider) boardFragmentSubcomponentBuilderProvider).put(ColorFragment.class, (Provider) colorFragmentSubcomponentBuilderProvider).put(ListLessonFragment.class, (Provider) listLessonFragmentSubcomponentBuilderProvider).put(ListNoteFragment.class, (Provider) listNoteFragmentSubcomponentBuilderProvider).put(ListVideoFragment.class, (Provider) listVideoFragmentSubcomponentBuilderProvider).put(LanguageFragment.class, (Provider) languageFragmentSubcomponentBuilderProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilderProvider).put(VideoEditingFragment.class, (Provider) videoEditingFragmentSubcomponentBuilderProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(ColorBottomSheet.class, (Provider) colorBottomSheetSubcomponentBuilderProvider).put(InputNameDialogFragment.class, (Provider) inputNameDialogFragmentSubcomponentBuilderProvider).put(SaveDialogFragment.class, (Provider) saveDialogFragmentSubcomponentBuilderProvider).put(ConfirmDialogFragment.class, (Provider) confirmDialogFragmentSubcomponentBuilderProvider).put(TextEditorDialogFragment.class, (Provider) textEditorDialogFragmentSubcomponentBuilderProvider).put(LaserDurationDialogFragment.class, (Provider) laserDurationDialogFragmentSubcomponentBuilderProvider).build();
  }

  // Uses the same mixed map as the fragment injector; lookup goes by the injected object's class,
  // so an Activity never matches a fragment key. The second, empty map is the string-keyed table,
  // which this component leaves empty.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  // Typed for androidx Fragment; it goes to the BaseApplication, to MainActivity as its support
  // fragment injector and to each fragment as its child injector, so nested fragments resolve
  // through the same table.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  // Assigns every provider field exactly once. Order matters: each create(...) call receives the
  // current value of the fields it depends on, so a provider built before its dependency would be
  // handed null. For example the Retrofit provider reads provideOkHttpClientProvider, which reads
  // provideContext, which reads applicationProvider, so those assignments must keep that order.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final DatabaseModule databaseModuleParam,
      final UseCaseModule useCaseModuleParam, final RepositoryModule repositoryModuleParam,
      final NetworkModule networkModuleParam, final Application applicationParam) {
    // Returns the given Application on every get(); it comes first because the Context provider
    // reads it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck keeps the first successful result of the module's context method and returns it
    // to every later caller, on any thread.
    this.provideContext$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideContext$app_releaseFactory.create(appModuleParam, applicationProvider));
    // Depends only on the module, so its position in the order is free.
    this.provideCalligraphyDefaultConfigProvider = DoubleCheck.provider(AppModule_ProvideCalligraphyDefaultConfigFactory.create(appModuleParam));
    // The builder providers need no dependencies; they are anonymous classes that capture this
    // component, because each builder is an inner class created through the outer instance.
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        // A fresh builder per call keeps one injection's seed instance out of any other injection.
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.newsFragmentSubcomponentBuilderProvider = new Provider<NewsFragmentSubcomponent.Builder>() {
      @Override
      public NewsFragmentSubcomponent.Builder get() {
        return new NewsFragmentSubcomponentBuilder();
      }
    };
    this.smartBoardFragmentSubcomponentBuilderProvider = new Provider<SmartBoardFragmentSubcomponent.Builder>() {
      @Override
      public SmartBoardFragmentSubcomponent.Builder get() {
        return new SmartBoardFragmentSubcomponentBuilder();
      }
    };
    this.boardFragmentSubcomponentBuilderProvider = new Provider<BoardFragmentSubcomponent.Builder>() {
      @Override
      public BoardFragmentSubcomponent.Builder get() {
        return new BoardFragmentSubcomponentBuilder();
      }
    };
    this.colorFragmentSubcomponentBuilderProvider = new Provider<ColorFragmentSubcomponent.Builder>() {
      @Override
      public ColorFragmentSubcomponent.Builder get() {
        return new ColorFragmentSubcomponentBuilder();
      }
    };
    this.listLessonFragmentSubcomponentBuilderProvider = new Provider<ListLessonFragmentSubcomponent.Builder>() {
      @Override
      public ListLessonFragmentSubcomponent.Builder get() {
        return new ListLessonFragmentSubcomponentBuilder();
      }
    };
    this.listNoteFragmentSubcomponentBuilderProvider = new Provider<ListNoteFragmentSubcomponent.Builder>() {
      @Override
      public ListNoteFragmentSubcomponent.Builder get() {
        return new ListNoteFragmentSubcomponentBuilder();
      }
    };
    this.listVideoFragmentSubcomponentBuilderProvider = new Provider<ListVideoFragmentSubcomponent.Builder>() {
      @Override
      public ListVideoFragmentSubcomponent.Builder get() {
        return new ListVideoFragmentSubcomponentBuilder();
      }
    };
    this.languageFragmentSubcomponentBuilderProvider = new Provider<LanguageFragmentSubcomponent.Builder>() {
      @Override
      public LanguageFragmentSubcomponent.Builder get() {
        return new LanguageFragmentSubcomponentBuilder();
      }
    };
    this.splashFragmentSubcomponentBuilderProvider = new Provider<SplashFragmentSubcomponent.Builder>() {
      @Override
      public SplashFragmentSubcomponent.Builder get() {
        return new SplashFragmentSubcomponentBuilder();
      }
    };
    this.videoEditingFragmentSubcomponentBuilderProvider = new Provider<VideoEditingFragmentSubcomponent.Builder>() {
      @Override
      public VideoEditingFragmentSubcomponent.Builder get() {
        return new VideoEditingFragmentSubcomponentBuilder();
      }
    };
    this.loginFragmentSubcomponentBuilderProvider = new Provider<LoginFragmentSubcomponent.Builder>() {
      @Override
      public LoginFragmentSubcomponent.Builder get() {
        return new LoginFragmentSubcomponentBuilder();
      }
    };
    this.homeFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentSubcomponent.Builder>() {
      @Override
      public HomeFragmentSubcomponent.Builder get() {
        return new HomeFragmentSubcomponentBuilder();
      }
    };
    this.colorBottomSheetSubcomponentBuilderProvider = new Provider<ColorBottomSheetSubcomponent.Builder>() {
      @Override
      public ColorBottomSheetSubcomponent.Builder get() {
        return new ColorBottomSheetSubcomponentBuilder();
      }
    };
    this.inputNameDialogFragmentSubcomponentBuilderProvider = new Provider<InputNameDialogFragmentSubcomponent.Builder>() {
      @Override
      public InputNameDialogFragmentSubcomponent.Builder get() {
        return new InputNameDialogFragmentSubcomponentBuilder();
      }
    };
    this.saveDialogFragmentSubcomponentBuilderProvider = new Provider<SaveDialogFragmentSubcomponent.Builder>() {
      @Override
      public SaveDialogFragmentSubcomponent.Builder get() {
        return new SaveDialogFragmentSubcomponentBuilder();
      }
    };
    this.confirmDialogFragmentSubcomponentBuilderProvider = new Provider<ConfirmDialogFragmentSubcomponent.Builder>() {
      @Override
      public ConfirmDialogFragmentSubcomponent.Builder get() {
        return new ConfirmDialogFragmentSubcomponentBuilder();
      }
    };
    this.textEditorDialogFragmentSubcomponentBuilderProvider = new Provider<TextEditorDialogFragmentSubcomponent.Builder>() {
      @Override
      public TextEditorDialogFragmentSubcomponent.Builder get() {
        return new TextEditorDialogFragmentSubcomponentBuilder();
      }
    };
    this.laserDurationDialogFragmentSubcomponentBuilderProvider = new Provider<LaserDurationDialogFragmentSubcomponent.Builder>() {
      @Override
      public LaserDurationDialogFragmentSubcomponent.Builder get() {
        return new LaserDurationDialogFragmentSubcomponentBuilder();
      }
    };
    // Networking chain starts here: OkHttp needs only the memoised Context, and each later link is
    // memoised too, so Retrofit and ApiService are each built once and shared.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideContext$app_releaseProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider));
    // Must follow the Retrofit assignment, which it reads.
    this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    // Mapper providers are unscoped; the NewsMapper provider is created inline instead of stored
    // in a field because nothing else in this class uses it.
    this.listNewsMapperProvider = ListNewsMapper_Factory.create(NewsMapper_Factory.create());
    // Needs both the ApiService and the mapper provider, so it comes after both.
    this.provideNewsRepository$app_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvideNewsRepository$app_releaseFactory.create(repositoryModuleParam, provideApiServiceProvider, listNewsMapperProvider));
    // The use case wraps the memoised repository and is itself memoised.
    this.provideGetNewsUseCase$app_releaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetNewsUseCase$app_releaseFactory.create(useCaseModuleParam, provideNewsRepository$app_releaseProvider));
    // SharePreference needs only Context; it is assigned before the first ViewModel provider
    // because every ViewModel provider below reads it.
    this.provideSharePreferencesProvider = DoubleCheck.provider(DatabaseModule_ProvideSharePreferencesFactory.create(databaseModuleParam, provideContext$app_releaseProvider));
    // ViewModel factories are not wrapped in DoubleCheck, so each get() constructs a new ViewModel
    // instance.
    this.mainViewModelProvider = MainViewModel_Factory.create(provideSharePreferencesProvider);
    this.newsViewModelProvider = NewsViewModel_Factory.create(provideGetNewsUseCase$app_releaseProvider, provideSharePreferencesProvider);
    // Memoised repository taking the ApiService and three mapper providers; it must precede the
    // SmartBoard, Color and TextEditor ViewModel providers, which read this field.
    this.provideSmartBoardRepository$app_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvideSmartBoardRepository$app_releaseFactory.create(repositoryModuleParam, provideApiServiceProvider, MenuMapper_Factory.create(), ColorMapper_Factory.create(), TextSizeMapper_Factory.create()));
    this.smartBoardViewModelProvider = SmartBoardViewModel_Factory.create(provideContext$app_releaseProvider, provideSmartBoardRepository$app_releaseProvider, provideSharePreferencesProvider);
    this.boardViewModelProvider = BoardViewModel_Factory.create(provideSharePreferencesProvider);
    this.colorViewModelProvider = ColorViewModel_Factory.create(provideSmartBoardRepository$app_releaseProvider, provideSharePreferencesProvider);
    this.listLessonViewModelProvider = ListLessonViewModel_Factory.create(provideSharePreferencesProvider);
    this.listNoteViewModelProvider = ListNoteViewModel_Factory.create(provideSharePreferencesProvider);
    this.listVideoViewModelProvider = ListVideoViewModel_Factory.create(provideSharePreferencesProvider);
    this.splashViewModelProvider = SplashViewModel_Factory.create(provideSharePreferencesProvider);
    this.videoEditingViewModelProvider = VideoEditingViewModel_Factory.create(provideSharePreferencesProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(provideSharePreferencesProvider);
    // Assigned late in the sequence but still before homeViewModelProvider, its only reader.
    this.provideHomeRepositoryImpl$app_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvideHomeRepositoryImpl$app_releaseFactory.create(repositoryModuleParam, provideApiServiceProvider, HomeItemMapper_Factory.create(), FacebookLiveMapper_Factory.create(), YoutubeLiveMapper_Factory.create(), GoogleTokenMapper_Factory.create()));
    this.homeViewModelProvider = HomeViewModel_Factory.create(provideContext$app_releaseProvider, provideHomeRepositoryImpl$app_releaseProvider, provideSharePreferencesProvider);
    this.textEditorViewModelProvider = TextEditorViewModel_Factory.create(provideContext$app_releaseProvider, provideSmartBoardRepository$app_releaseProvider, provideSharePreferencesProvider);
    this.laserDurationViewModelProvider = LaserDurationViewModel_Factory.create(provideContext$app_releaseProvider, provideSharePreferencesProvider);
    // Collects the 14 ViewModel providers under their classes, so it must run after all of them
    // are assigned; a ViewModel class without a put here has no entry in the map the factory
    // receives.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(14).put(MainViewModel.class, (Provider) mainViewModelProvider).put(NewsViewModel.class, (Provider) newsViewModelProvider).put(SmartBoardViewModel.class, (Provider) smartBoardViewModelProvider).put(BoardViewModel.class, (Provider) boardViewModelProvider).put(ColorViewModel.class, (Provider) colorViewModelProvider).put(ListLessonViewModel.class, (Provider) listLessonViewModelProvider).put(ListNoteViewModel.class, (Provider) listNoteViewModelProvider).put(ListVideoViewModel.class, (Provider) listVideoViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(VideoEditingViewModel.class, (Provider) videoEditingViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(TextEditorViewModel.class, (Provider) textEditorViewModelProvider).put(LaserDurationViewModel.class, (Provider) laserDurationViewModelProvider).build();
    // The factory is created once, on its first get(), and shared by every injected screen.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Returns the memoised Context; the first call creates it if no earlier get() has.
  @Override
  public Context getContext() {
    return provideContext$app_releaseProvider.get();
  }

  // Entry used by the application object; delegates to the private injector and drops its return
  // value.
  @Override
  public void inject(BaseApplication application) {
    injectBaseApplication(application);
  }

  // Sets the application's three fields. The CalligraphyConfig is the shared memoised one, while
  // each dispatching injector is newly built over a newly built class map, so injecting the
  // application twice would give it new injector objects.
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectMCalligraphyConfig(instance, provideCalligraphyDefaultConfigProvider.get());
    BaseApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    BaseApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  // The module fields have no setters in this class, so build() always gives them their
  // no-argument instances; only the Application must be supplied.
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private UseCaseModule useCaseModule;

    private RepositoryModule repositoryModule;

    private NetworkModule networkModule;

    private Application application;

    /**
     * Rejects null at once with a NullPointerException, so the check in build() only catches the
     * case where this method was never called.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Fills each null module with a new default instance, then requires the Application;
     * builder().build() without an application call throws IllegalStateException before any
     * provider is created.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(appModule, databaseModule, useCaseModule, repositoryModule, networkModule, application);
    }
  }

  // Builder handed out by the MainActivity entry of the injector map; the dispatching injector
  // seeds it with the activity, builds it, then injects.
  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      // Null is refused here, so build() fails only if seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public MainActivitySubcomponent build() {
      // Throws IllegalStateException when no activity was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  // Holds no state; the constructor ignores the seeded activity, which reaches the subcomponent
  // again as the argument of inject.
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity instance) {

    }

    /**
     * Same class map as the component's, but typed for framework android.app.Fragment, so the
     * activity can also dispatch injection for non-androidx fragments.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Sets three fields: the androidx fragment injector from the component, the framework fragment
     * injector from this subcomponent, then the shared ViewModelFactory.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Same seed-then-build contract as the activity builder, for NewsFragment.
  private final class NewsFragmentSubcomponentBuilder extends NewsFragmentSubcomponent.Builder {
    private NewsFragment seedInstance;

    @Override
    public void seedInstance(NewsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public NewsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NewsFragment.class);
      return new NewsFragmentSubcomponentImpl(seedInstance);
    }
  }

  // Stateless; only inject does any work, using the component's fields.
  private final class NewsFragmentSubcomponentImpl implements NewsFragmentSubcomponent {
    private NewsFragmentSubcomponentImpl(NewsFragment instance) {

    }

    @Override
    public void inject(NewsFragment instance) {
      injectNewsFragment(instance);
    }

    /**
     * Gives the fragment the component's androidx injector for its child fragments, then the
     * shared ViewModelFactory through BaseFragment's field.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for SmartBoardFragment; a null seed fails at once and a missing seed fails at build().
  private final class SmartBoardFragmentSubcomponentBuilder extends SmartBoardFragmentSubcomponent.Builder {
    private SmartBoardFragment seedInstance;

    @Override
    public void seedInstance(SmartBoardFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SmartBoardFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SmartBoardFragment.class);
      return new SmartBoardFragmentSubcomponentImpl(seedInstance);
    }
  }

  // Like every fragment subcomponent here, it keeps nothing from the seeded instance.
  private final class SmartBoardFragmentSubcomponentImpl implements SmartBoardFragmentSubcomponent {
    private SmartBoardFragmentSubcomponentImpl(SmartBoardFragment instance) {

    }

    @Override
    public void inject(SmartBoardFragment instance) {
      injectSmartBoardFragment(instance);
    }

    /**
     * Child fragments attached to this fragment are injected through the component-wide injector
     * set first; the ViewModelFactory follows.
     */
    private SmartBoardFragment injectSmartBoardFragment(SmartBoardFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for BoardFragment with the same seeding rules as the others.
  private final class BoardFragmentSubcomponentBuilder extends BoardFragmentSubcomponent.Builder {
    private BoardFragment seedInstance;

    @Override
    public void seedInstance(BoardFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BoardFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoardFragment.class);
      return new BoardFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class BoardFragmentSubcomponentImpl implements BoardFragmentSubcomponent {
    private BoardFragmentSubcomponentImpl(BoardFragment instance) {

    }

    @Override
    public void inject(BoardFragment instance) {
      injectBoardFragment(instance);
    }

    /**
     * Same wiring as the other fragments: child injector first, then the shared ViewModelFactory.
     */
    private BoardFragment injectBoardFragment(BoardFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ColorFragment; the seed is checked for null when set and for presence when built.
  private final class ColorFragmentSubcomponentBuilder extends ColorFragmentSubcomponent.Builder {
    private ColorFragment seedInstance;

    @Override
    public void seedInstance(ColorFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ColorFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ColorFragment.class);
      return new ColorFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class ColorFragmentSubcomponentImpl implements ColorFragmentSubcomponent {
    private ColorFragmentSubcomponentImpl(ColorFragment instance) {

    }

    @Override
    public void inject(ColorFragment instance) {
      injectColorFragment(instance);
    }

    /**
     * Sets the child-fragment injector and the ViewModelFactory, the same two fields every
     * fragment here receives.
     */
    private ColorFragment injectColorFragment(ColorFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ListLessonFragment following the same seed-then-build contract.
  private final class ListLessonFragmentSubcomponentBuilder extends ListLessonFragmentSubcomponent.Builder {
    private ListLessonFragment seedInstance;

    @Override
    public void seedInstance(ListLessonFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ListLessonFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ListLessonFragment.class);
      return new ListLessonFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class ListLessonFragmentSubcomponentImpl implements ListLessonFragmentSubcomponent {
    private ListLessonFragmentSubcomponentImpl(ListLessonFragment instance) {

    }

    @Override
    public void inject(ListLessonFragment instance) {
      injectListLessonFragment(instance);
    }

    /**
     * The list-lesson fragment gets the component's androidx injector for nested fragments and the
     * shared factory.
     */
    private ListLessonFragment injectListLessonFragment(ListLessonFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ListNoteFragment; each instance is used for one injection only, since the map's
  // provider returns a new one each time.
  private final class ListNoteFragmentSubcomponentBuilder extends ListNoteFragmentSubcomponent.Builder {
    private ListNoteFragment seedInstance;

    @Override
    public void seedInstance(ListNoteFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ListNoteFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ListNoteFragment.class);
      return new ListNoteFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class ListNoteFragmentSubcomponentImpl implements ListNoteFragmentSubcomponent {
    private ListNoteFragmentSubcomponentImpl(ListNoteFragment instance) {

    }

    @Override
    public void inject(ListNoteFragment instance) {
      injectListNoteFragment(instance);
    }

    /**
     * Same two fields as the other fragments, from the same component-wide objects.
     */
    private ListNoteFragment injectListNoteFragment(ListNoteFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ListVideoFragment with the usual null and presence checks.
  private final class ListVideoFragmentSubcomponentBuilder extends ListVideoFragmentSubcomponent.Builder {
    private ListVideoFragment seedInstance;

    @Override
    public void seedInstance(ListVideoFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ListVideoFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ListVideoFragment.class);
      return new ListVideoFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class ListVideoFragmentSubcomponentImpl implements ListVideoFragmentSubcomponent {
    private ListVideoFragmentSubcomponentImpl(ListVideoFragment instance) {

    }

    @Override
    public void inject(ListVideoFragment instance) {
      injectListVideoFragment(instance);
    }

    /**
     * Child injector, then ViewModelFactory, as for the other fragments.
     */
    private ListVideoFragment injectListVideoFragment(ListVideoFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for LanguageFragment; no ViewModel is keyed to a language class in the ViewModel map,
  // yet the fragment still receives the factory.
  private final class LanguageFragmentSubcomponentBuilder extends LanguageFragmentSubcomponent.Builder {
    private LanguageFragment seedInstance;

    @Override
    public void seedInstance(LanguageFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LanguageFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LanguageFragment.class);
      return new LanguageFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class LanguageFragmentSubcomponentImpl implements LanguageFragmentSubcomponent {
    private LanguageFragmentSubcomponentImpl(LanguageFragment instance) {

    }

    @Override
    public void inject(LanguageFragment instance) {
      injectLanguageFragment(instance);
    }

    /**
     * Sets the child-fragment injector and the shared ViewModelFactory.
     */
    private LanguageFragment injectLanguageFragment(LanguageFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for SplashFragment, seeded and built by the dispatching injector.
  private final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
    private SplashFragment seedInstance;

    @Override
    public void seedInstance(SplashFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SplashFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashFragment.class);
      return new SplashFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
    private SplashFragmentSubcomponentImpl(SplashFragment instance) {

    }

    @Override
    public void inject(SplashFragment instance) {
      injectSplashFragment(instance);
    }

    /**
     * Same injection as the other fragments; the factory passed is the memoised one.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for VideoEditingFragment with the same checks.
  private final class VideoEditingFragmentSubcomponentBuilder extends VideoEditingFragmentSubcomponent.Builder {
    private VideoEditingFragment seedInstance;

    @Override
    public void seedInstance(VideoEditingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public VideoEditingFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VideoEditingFragment.class);
      return new VideoEditingFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class VideoEditingFragmentSubcomponentImpl implements VideoEditingFragmentSubcomponent {
    private VideoEditingFragmentSubcomponentImpl(VideoEditingFragment instance) {

    }

    @Override
    public void inject(VideoEditingFragment instance) {
      injectVideoEditingFragment(instance);
    }

    /**
     * Child injector and shared ViewModelFactory, as for every fragment subcomponent.
     */
    private VideoEditingFragment injectVideoEditingFragment(VideoEditingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for LoginFragment; build() fails with IllegalStateException if no fragment was seeded.
  private final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
    private LoginFragment seedInstance;

    @Override
    public void seedInstance(LoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LoginFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LoginFragment.class);
      return new LoginFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragment instance) {

    }

    @Override
    public void inject(LoginFragment instance) {
      injectLoginFragment(instance);
    }

    /**
     * Same two fields as the other fragments.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for HomeFragment, reached through the HomeFragment.class entry of the injector map.
  private final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public void seedInstance(HomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public HomeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeFragment.class);
      return new HomeFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment instance) {

    }

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }

    /**
     * Child injector, then the ViewModelFactory whose map holds the HomeViewModel provider.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ColorBottomSheet, checked like the fragment builders.
  private final class ColorBottomSheetSubcomponentBuilder extends ColorBottomSheetSubcomponent.Builder {
    private ColorBottomSheet seedInstance;

    @Override
    public void seedInstance(ColorBottomSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ColorBottomSheetSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ColorBottomSheet.class);
      return new ColorBottomSheetSubcomponentImpl(seedInstance);
    }
  }

  private final class ColorBottomSheetSubcomponentImpl implements ColorBottomSheetSubcomponent {
    private ColorBottomSheetSubcomponentImpl(ColorBottomSheet instance) {

    }

    @Override
    public void inject(ColorBottomSheet instance) {
      injectColorBottomSheet(instance);
    }

    /**
     * Only the ViewModelFactory is set, through ColorBottomSheet's own members injector; no
     * child-fragment injector is provided for it.
     */
    private ColorBottomSheet injectColorBottomSheet(ColorBottomSheet instance) {
      ColorBottomSheet_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Dialog builders follow the same contract; the dispatching injector seeds them with the dialog
  // instance.
  private final class InputNameDialogFragmentSubcomponentBuilder extends InputNameDialogFragmentSubcomponent.Builder {
    private InputNameDialogFragment seedInstance;

    @Override
    public void seedInstance(InputNameDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public InputNameDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InputNameDialogFragment.class);
      return new InputNameDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class InputNameDialogFragmentSubcomponentImpl implements InputNameDialogFragmentSubcomponent {
    private InputNameDialogFragmentSubcomponentImpl(InputNameDialogFragment instance) {

    }

    @Override
    public void inject(InputNameDialogFragment instance) {
      injectInputNameDialogFragment(instance);
    }

    /**
     * Dialogs receive only the ViewModelFactory, through BaseDialogFragment's field, with no child
     * injector.
     */
    private InputNameDialogFragment injectInputNameDialogFragment(InputNameDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for SaveDialogFragment; a null or missing seed is rejected as in the other builders.
  private final class SaveDialogFragmentSubcomponentBuilder extends SaveDialogFragmentSubcomponent.Builder {
    private SaveDialogFragment seedInstance;

    @Override
    public void seedInstance(SaveDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SaveDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SaveDialogFragment.class);
      return new SaveDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class SaveDialogFragmentSubcomponentImpl implements SaveDialogFragmentSubcomponent {
    private SaveDialogFragmentSubcomponentImpl(SaveDialogFragment instance) {

    }

    @Override
    public void inject(SaveDialogFragment instance) {
      injectSaveDialogFragment(instance);
    }

    /**
     * Same single field as the other dialogs.
     */
    private SaveDialogFragment injectSaveDialogFragment(SaveDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ConfirmDialogFragment with the usual seed checks.
  private final class ConfirmDialogFragmentSubcomponentBuilder extends ConfirmDialogFragmentSubcomponent.Builder {
    private ConfirmDialogFragment seedInstance;

    @Override
    public void seedInstance(ConfirmDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ConfirmDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConfirmDialogFragment.class);
      return new ConfirmDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class ConfirmDialogFragmentSubcomponentImpl implements ConfirmDialogFragmentSubcomponent {
    private ConfirmDialogFragmentSubcomponentImpl(ConfirmDialogFragment instance) {

    }

    @Override
    public void inject(ConfirmDialogFragment instance) {
      injectConfirmDialogFragment(instance);
    }

    /**
     * Sets only the shared ViewModelFactory.
     */
    private ConfirmDialogFragment injectConfirmDialogFragment(ConfirmDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for TextEditorDialogFragment; its ViewModel provider is in the factory's map under
  // TextEditorViewModel.
  private final class TextEditorDialogFragmentSubcomponentBuilder extends TextEditorDialogFragmentSubcomponent.Builder {
    private TextEditorDialogFragment seedInstance;

    @Override
    public void seedInstance(TextEditorDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public TextEditorDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TextEditorDialogFragment.class);
      return new TextEditorDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class TextEditorDialogFragmentSubcomponentImpl implements TextEditorDialogFragmentSubcomponent {
    private TextEditorDialogFragmentSubcomponentImpl(TextEditorDialogFragment instance) {

    }

    @Override
    public void inject(TextEditorDialogFragment instance) {
      injectTextEditorDialogFragment(instance);
    }

    /**
     * Only the ViewModelFactory is injected, through the dialog base class.
     */
    private TextEditorDialogFragment injectTextEditorDialogFragment(TextEditorDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for LaserDurationDialogFragment, the last entry of the injector map.
  private final class LaserDurationDialogFragmentSubcomponentBuilder extends LaserDurationDialogFragmentSubcomponent.Builder {
    private LaserDurationDialogFragment seedInstance;

    @Override
    public void seedInstance(LaserDurationDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LaserDurationDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LaserDurationDialogFragment.class);
      return new LaserDurationDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class LaserDurationDialogFragmentSubcomponentImpl implements LaserDurationDialogFragmentSubcomponent {
    private LaserDurationDialogFragmentSubcomponentImpl(LaserDurationDialogFragment instance) {

    }

    @Override
    public void inject(LaserDurationDialogFragment instance) {
      injectLaserDurationDialogFragment(instance);
    }

    /**
     * Same single-field injection as the other dialogs, with the memoised factory shared across
     * the component.
     */
    private LaserDurationDialogFragment injectLaserDurationDialogFragment(
        LaserDurationDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }
}
