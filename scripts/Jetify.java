// Build tool: rewrites one AAR from the android.support packages to androidx (dagger-android-support 2.21
// is built against android.support). Run by scripts/prepare-android.sh with jetifier-processor on the class path.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, true, false, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
