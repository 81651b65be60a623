package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface EncodedKeys {
    interface CommonKeys {
        String key = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    }
}
