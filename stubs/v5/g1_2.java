// Stand-in for an ad SDK type that MainActivity declares as its ad manager and never calls.
package v5;

public class g1_2 {
}
