package melnotro.usersearch

import melnotro.paging.PagedDataFeed

/** Arena users by name (or the newest leaderboard users for a short text), page by page. */
interface SearchUsersRepository : PagedDataFeed
