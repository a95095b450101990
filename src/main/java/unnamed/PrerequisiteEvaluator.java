/*
 * Evaluates one prerequisite to a Boolean, with the mode chosen at construction selecting the
 * kind. Mode 0 treats it as a PhenotypePrerequisite: the expected flag value is turned into text
 * and passed with the flag name to the EventSink, and the outcome is compared with the expected
 * value's d field. Any other mode treats it as an OsBuildPrerequisite and compares the current
 * build config, taken from a lazily created value, against each listed build spec, returning true
 * as soon as one spec is satisfied. The EventSink constructor must pair with mode 0, since
 * evaluate casts configSource according to mode.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class PrerequisiteEvaluator implements PrerequisiteRule {
    /**
     * 0 selects the phenotype check; any other value selects the OS build check.
     */
    private final int mode;
    /**
     * Either the EventSink or a Lazy holding the current PrerequisiteConfig, depending on the
     * constructor.
     */
    private final Object configSource;

    public PrerequisiteEvaluator(EventSink eventSink, int mode) {
        this.mode = mode;
        eventSink.getClass();
        this.configSource = eventSink;
    }

    /**
     * This constructor supplies the lazy config source, so it must be used with a nonzero mode.
     */
    public PrerequisiteEvaluator(int mode) {
        this.mode = mode;
        EmptySetInitializer initializer = new EmptySetInitializer(7);
        this.configSource = new LazyImpl(initializer);
    }

    @Override
    public final Object evaluate(Context context, Prerequisite prerequisite) {
        if (this.mode != 0) {
            OsBuildPrerequisite osPrerequisite = (OsBuildPrerequisite) prerequisite;
            PrerequisiteConfig currentConfig = (PrerequisiteConfig) ((Lazy) this.configSource).getValue();
            // Without a current build config the prerequisite is reported unmet.
            if (currentConfig == null) {
                return Boolean.FALSE;
            }
            // A preview current build skips the prefix filter, which leaves the list empty and so
            // falls back to every spec.
            boolean isPreview = currentConfig.preview;
            Collection prerequisitesToCheck;
            if (!isPreview) {
                // Keep only the build specs whose first character matches the current build.
                char sdkLevelPrefix = currentConfig.prefix.charAt(0);
                Iterable sdkSuffixes = osPrerequisite.buildSpecs;

                ArrayList matchingSpecs = new ArrayList();
                for (Object o : sdkSuffixes) {
                    String s = (String) o;
                    if (s.length() > 0 && CharsKt.equals(s.charAt(0), sdkLevelPrefix, false)) {
                        matchingSpecs.add(o);
                    }
                }
                prerequisitesToCheck = matchingSpecs;

            } else {
                prerequisitesToCheck = EmptyCollection.INSTANCE;
            }
            // If filtering leaves nothing, every listed spec is checked; for example, with specs
            // starting with two different letters and a current prefix matching neither, both are
            // checked.
            if (prerequisitesToCheck.isEmpty()) {
                prerequisitesToCheck = osPrerequisite.buildSpecs;
            }
            boolean foundMetOrInvalid = false;
            if (!prerequisitesToCheck.isEmpty()) {
                for (String builtInSource : (String[]) prerequisitesToCheck.toArray(new String[0])) {
                    // Specs that fail to parse are skipped.
                    PrerequisiteConfig builtInConfig = FeatureEligibilityServiceMethods.parseSource(builtInSource);
                    if (builtInConfig == null) {
                        continue;
                    }
                    boolean builtInIsPreview = builtInConfig.preview;
                    // Preview handling: both sides preview counts as met, while exactly one side
                    // preview moves on to the next spec.
                    if (isPreview || builtInIsPreview) {
                        if (isPreview && builtInIsPreview) {
                            foundMetOrInvalid = true;
                            break;
                        }
                    } else if (Build.VERSION.SDK_INT < 36) {
                        continue;
                    } else {
                        // Compare the build prefixes character by character, then the remaining parts.
                        String current = currentConfig.prefix;
                        String builtIn = builtInConfig.prefix;
                        int s1Char = current.charAt(0);
                        int s2Char = builtIn.charAt(0);
                        // A higher first prefix character on the current build means met, a lower
                        // one moves to the next spec, and an equal one continues to the second
                        // character.
                        int comparison = Intrinsics.compare(s1Char, s2Char);
                        if (comparison != 0) {
                            if (comparison > 0) {
                                foundMetOrInvalid = true;
                                break;
                            } else {
                                continue;
                            }
                        }

                        int codenamePrefixChar = current.charAt(1);
                        int builtInCodenamePrefixChar = builtIn.charAt(1);
                        // Second character 68 on the current build requires 68 on the spec and an
                        // equal third character; otherwise both must be 80, and then the third
                        // characters are ordered like the first.
                        if (codenamePrefixChar == 68) {
                            if (builtInCodenamePrefixChar != 68
                                    || current.charAt(2) != builtIn.charAt(2)) {
                                continue;
                            }
                        } else {
                            if (codenamePrefixChar != 80 || builtInCodenamePrefixChar != 80) {
                                continue;
                            }

                            comparison = Intrinsics.compare(current.charAt(2), builtIn.charAt(2));
                            if (comparison != 0) {
                                if (comparison > 0) {
                                    foundMetOrInvalid = true;
                                    break;
                                } else {
                                    continue;
                                }
                            }
                        }

                        // A different fourth character makes the spec incomparable, so it is
                        // skipped.
                        if (current.charAt(3) != builtIn.charAt(3)) {
                            continue;
                        }
                        // After the prefixes match, release, then buildNumber, then suffix decide:
                        // current greater means met, current lower moves on, and for the suffix an
                        // equal result also counts as met; equal releases with buildNumber 12
                        // against 10 are met.
                        comparison = currentConfig.release.compareTo(builtInConfig.release);
                        if (comparison != 0) {
                            if (comparison > 0) {
                                foundMetOrInvalid = true;
                                break;
                            }
                        } else {
                            comparison = Intrinsics.compare(currentConfig.buildNumber, builtInConfig.buildNumber);
                            if (comparison != 0) {
                                if (comparison > 0) {
                                    foundMetOrInvalid = true;
                                    break;
                                }
                            } else {
                                comparison = ListUtils.ak(currentConfig.suffix, builtInConfig.suffix);
                                if (comparison >= 0) {
                                    foundMetOrInvalid = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // False when no spec was met, which includes an empty spec list.
            return Boolean.valueOf(foundMetOrInvalid);
        }
        PhenotypePrerequisite phenotypePrerequisite = (PhenotypePrerequisite) prerequisite;
        dxq expectedValue = phenotypePrerequisite.flagValue;
        int valueType = expectedValue.b;

        // Value case 10 holds a string, 11 holds a long; no value case means the check is skipped.
        int type;
        if (valueType == 0) {
            type = 3;
        } else if (valueType == 10) {
            type = 1;
        } else if (valueType != 11) {
            type = 0;
        } else {
            type = 2;
        }
        // Any value case other than 0, 10 or 11 throws here instead of returning.
        if (type == 0) {
            throw null;
        }
        String expectedValueString;

        switch (type - 1) {
            case 0:
                Object obj = expectedValue.c;
                if (valueType == 10) {
                    expectedValueString = (String) obj;
                } else {
                    expectedValueString = "";
                }
                expectedValueString.getClass();
                break;
            case 1:
                long expectedLong = 0L;
                if (valueType == 11) {
                    expectedLong = ((Long) expectedValue.c).longValue();
                }
                expectedValueString = String.valueOf(expectedLong);
                break;
            default:
                return Boolean.FALSE;
        }
        // TRUE only when the EventSink result for the flag name and expected text equals the
        // expected value's d field.
        return ((EventSink) this.configSource).m(phenotypePrerequisite.flagName, expectedValueString) != expectedValue.d
                ? Boolean.FALSE : Boolean.TRUE;
    }

}
